/*
 * JPA entity behind the App view; the health test relies on notifiedUserGuid holding a user's guid
 * when it expects messages for app C1 to go to user U1's login name.
 */
package com.melnelor.dasc.authorization.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;
import com.melnelor.dasc.authorization.api.App;

import javax.persistence.Entity;

@Entity
public class AppEntity extends GUIDBaseEntity implements App {

    String name;

    String notifiedUserGuid;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNotifiedUserGuid() {
        return notifiedUserGuid;
    }
}
