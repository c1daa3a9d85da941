// Stand-in for the com.melnelor.bdf framework, written from its callers.
package com.melnelor.bdf.util.base;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
