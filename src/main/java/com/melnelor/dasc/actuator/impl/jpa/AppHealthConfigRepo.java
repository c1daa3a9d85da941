/*
 * Spring Data repository for node records. Both methods are derived queries: one lists an
 * application's nodes, the other counts exact application-and-URL matches.
 */
package com.melnelor.dasc.actuator.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.List;

public interface AppHealthConfigRepo extends GuidCrudRepository<AppHealthConfigEntity,Integer> {

    List<AppHealthConfigEntity> findByAppGuid(String appGuid);

    Long countByAppGuidAndNodeUrlPrefix(String appGuid, String accessUrl);
}
