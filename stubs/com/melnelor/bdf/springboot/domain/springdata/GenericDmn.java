// Stand-in for the com.melnelor.bdf framework, written from its callers.
package com.melnelor.bdf.springboot.domain.springdata;

import java.util.Collection;
import java.util.List;

public interface GenericDmn<T, ID> {

    T loadByGuid(String guid);

    List<T> findByGuids(Collection<String> guids);
}
