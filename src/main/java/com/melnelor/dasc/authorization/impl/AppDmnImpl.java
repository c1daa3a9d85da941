/*
 * Binds the generic domain service to apps: Spring injects AppRepo, getRepository hands it to the
 * inherited GenericDmnImpl operations, and getEntityName gives the label for apps.
 */
package com.melnelor.dasc.authorization.impl;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.authorization.api.AppDmn;
import com.melnelor.dasc.authorization.impl.jpa.AppEntity;
import com.melnelor.dasc.authorization.impl.jpa.AppRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppDmnImpl extends GenericDmnImpl<AppEntity, Integer> implements AppDmn {

    @Autowired
    AppRepo appRepo;

    @Override
    public String getEntityName() {
        // The app entity's label, the Chinese word for application.
        return "应用";
    }

    @Override
    public GuidCrudRepository<AppEntity, Integer> getRepository() {
        return appRepo;
    }
}
