/*
 * Stores health-check nodes through AppHealthConfigRepo. Listing by application GUID and deleting
 * by record GUID go straight to the repository, while adding first rejects an existing pair of
 * application GUID and URL. The same repository is handed to the generic base class through
 * getRepository, so inherited operations work on it too.
 */
package com.melnelor.dasc.actuator.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.actuator.api.AppHealthConfigDmn;
import com.melnelor.dasc.actuator.impl.jpa.AppHealthConfigEntity;
import com.melnelor.dasc.actuator.impl.jpa.AppHealthConfigRepo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppHealthConfigDmnImpl extends GenericDmnImpl<AppHealthConfigEntity, Integer> implements AppHealthConfigDmn {

    @Autowired
    AppHealthConfigRepo appHealthConfigRepo;

    @Override
    public String getEntityName() {
        return "应用节点";
    }

    @Override
    public GuidCrudRepository<AppHealthConfigEntity, Integer> getRepository() {
        return appHealthConfigRepo;
    }

    @Override
    public List<AppHealthConfigEntity> getAppNodes(String guid) {
        return appHealthConfigRepo.findByAppGuid(guid);
    }

    @Override
    public void addAppNode(String appGuid, String accessUrl) {
        if(exist(appGuid, accessUrl)){
            throw new BusinessException("应用已经存在该访问url");
        }
        AppHealthConfigEntity appHealthConfigEntity = new AppHealthConfigEntity();
        appHealthConfigEntity.setNodeUrlPrefix(accessUrl);
        appHealthConfigEntity.setAppGuid(appGuid);
        appHealthConfigRepo.save(appHealthConfigEntity);
    }

    @Override
    public void deleteAppNode(String guid) {
        appHealthConfigRepo.deleteByGuid(guid);

    }

    /**
     * True when the repository counts at least one record with this application GUID and this
     * exact URL.
     */
    boolean exist(String appGuid, String accessUrl){
        return appHealthConfigRepo.countByAppGuidAndNodeUrlPrefix(appGuid, accessUrl) > 0;
    }
}
