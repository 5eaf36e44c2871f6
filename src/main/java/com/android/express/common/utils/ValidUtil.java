/*
 * Null-safe emptiness test, in which a null list counts as empty.
 */
package com.android.express.common.utils;

import java.util.List;

public class ValidUtil {

    public static boolean isListEmpty(List<?> list) { return list == null || list.isEmpty(); }
}
