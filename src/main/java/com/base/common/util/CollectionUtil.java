/*
 * Collection helpers that accept null, so callers need no separate null and size checks.
 */
package com.base.common.util;

import java.util.Collection;
import java.util.List;

/**
 * 集合工具类.
 */
public class CollectionUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The element at index, or null for a null list or an index out of range.
     */
    public static <T> T get(List<T> list, int index) {
        // A null element stored in the list also comes back as null, so callers cannot tell that
        // case from an index out of range.
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
