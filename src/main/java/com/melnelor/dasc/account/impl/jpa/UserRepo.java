/*
 * Spring Data repository for UserEntity with Integer ids and the inherited GUID queries.
 */
package com.melnelor.dasc.account.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

public interface UserRepo extends GuidCrudRepository<UserEntity,Integer> {
}
