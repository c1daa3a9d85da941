/*
 * JPA entity for users, adding a login name, with no setter, to the GUID base entity.
 */
package com.melnelor.dasc.account.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;

import javax.persistence.Entity;

@Entity
public class UserEntity extends GUIDBaseEntity {

    String loginName;

    public String getLoginName() {
        return loginName;
    }
}
