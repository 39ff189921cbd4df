// Stands in for the maker's framework (com.zsxf.framework, served by no registry): emptiness checks.
package com.zsxf.framework.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtils {
    /** Null, an empty char sequence, an empty collection or an empty map count as empty. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
