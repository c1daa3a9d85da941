/*
 * User domain service over UserEntity with Integer ids; adds nothing to GenericDmn.
 */
package com.melnelor.dasc.account.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.account.impl.jpa.UserEntity;

public interface UserDmn extends GenericDmn<UserEntity,Integer> {
}
