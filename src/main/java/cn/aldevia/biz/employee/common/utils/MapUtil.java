/*
 * Reads an object's instance fields by reflection, walking from its class up through its
 * superclasses.
 */
package cn.aldevia.biz.employee.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {

    /**
     * The object's non-null instance fields (its own and inherited), by field name, as text.
     */
    public static Map<String, String> objectToMap(Object obj) {
        Map<String, String> map = new HashMap<>();
        // A null object yields an empty map, and the walk stops before Object.
        for (Class<?> c = obj == null ? null : obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Subclass fields are read first, so a superclass field is skipped only if a
                // same-named field already made an entry. A null subclass field leaves room for
                // the superclass's value.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(obj);
                    if (value != null) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException | RuntimeException ignored) {
                    // fields that cannot be read are left out
                }
            }
        }
        return map;
    }
}
