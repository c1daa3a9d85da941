/*
 * Binds the generic domain service to users: Spring injects UserRepo, getRepository hands it to
 * the inherited GenericDmnImpl operations, and getEntityName gives the label for users.
 */
package com.melnelor.dasc.account.impl;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.account.impl.jpa.UserRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserDmnImpl extends GenericDmnImpl<UserEntity, Integer> implements UserDmn {

    @Autowired
    UserRepo userRepo;

    @Override
    public String getEntityName() {
        // The user entity's label, the Chinese word for user.
        return "用户";
    }

    @Override
    public GuidCrudRepository<UserEntity, Integer> getRepository() {
        return userRepo;
    }
}
