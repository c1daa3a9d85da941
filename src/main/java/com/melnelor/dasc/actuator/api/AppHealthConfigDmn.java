/*
 * Domain contract for an application's health-check node records: list them by application GUID,
 * add one access URL, or delete one by its own GUID.
 */
package com.melnelor.dasc.actuator.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.actuator.impl.jpa.AppHealthConfigEntity;

import java.util.List;

public interface AppHealthConfigDmn extends GenericDmn<AppHealthConfigEntity,Integer> {

    List<AppHealthConfigEntity> getAppNodes(String guid);

    void addAppNode(String appGuid, String accessUrl);

    void deleteAppNode(String guid);
}
