/*
 * JPA entity for one health-check node: appGuid ties the row to an application, and nodeUrlPrefix
 * is the base URL that HealthSvcImpl extends with /h/health when probing it.
 */
package com.melnelor.dasc.actuator.impl.jpa;

import com.melnelor.bdf.framework.core.entity.GUIDBaseEntity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class AppHealthConfigEntity extends GUIDBaseEntity implements Serializable {

    private static final long serialVersionUID = -4395809735128812453L;

    String appGuid;

    String nodeUrlPrefix;

    public String getAppGuid() {
        return appGuid;
    }

    public void setAppGuid(String appGuid) {
        this.appGuid = appGuid;
    }

    public String getNodeUrlPrefix() {
        return nodeUrlPrefix;
    }

    public void setNodeUrlPrefix(String nodeUrlPrefix) {
        this.nodeUrlPrefix = nodeUrlPrefix;
    }
}
