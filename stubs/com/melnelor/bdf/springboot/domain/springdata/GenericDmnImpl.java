// Stand-in for the com.melnelor.bdf framework, written from its callers.
package com.melnelor.bdf.springboot.domain.springdata;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import java.util.Collection;
import java.util.List;

public abstract class GenericDmnImpl<T, ID> implements GenericDmn<T, ID> {

    public abstract String getEntityName();

    public abstract GuidCrudRepository<T, ID> getRepository();

    @Override
    public T loadByGuid(String guid) {
        T entity = getRepository().findByGuid(guid);
        if (entity == null) {
            throw new BusinessException(getEntityName() + "不存在");
        }
        return entity;
    }

    @Override
    public List<T> findByGuids(Collection<String> guids) {
        return getRepository().findByGuidIn(guids);
    }
}
