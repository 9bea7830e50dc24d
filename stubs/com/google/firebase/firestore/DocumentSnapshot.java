// Stand-in for Firestore's DocumentSnapshot: a copy of one document's fields, mapped onto objects.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public Double getDouble(String field) {
        Number value = (Number) data.get(field);
        return value == null ? null : value.doubleValue();
    }

    /** No-arg constructor, then per field the setter setX, else the declared field; @Exclude getters skipped. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            // Sets a private field when there is no setter, where Firestore uses only setters and
            // public fields; numbers are cast without Firestore's out-of-range errors, and a
            // Timestamp is not converted for a Date property as Firestore does.
            T object = valueType.getConstructor().newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                String cap = Character.toUpperCase(e.getKey().charAt(0)) + e.getKey().substring(1);
                if (excluded(valueType, "get" + cap) || excluded(valueType, "is" + cap)) {
                    continue;
                }
                Method setter = null;
                for (Method m : valueType.getMethods()) {
                    if (m.getName().equals("set" + cap) && m.getParameterTypes().length == 1) {
                        setter = m;
                    }
                }
                Field field = field(valueType, e.getKey());
                if (setter != null) {
                    setter.invoke(object, convert(e.getValue(), setter.getParameterTypes()[0]));
                } else if (field != null) {
                    field.setAccessible(true);
                    field.set(object, convert(e.getValue(), field.getType()));
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean excluded(Class<?> type, String getter) {
        try {
            return type.getMethod(getter).isAnnotationPresent(Exclude.class);
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    static Field field(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == Long.class || type == long.class) {
            return n.longValue();
        }
        if (type == Double.class || type == double.class) {
            return n.doubleValue();
        }
        if (type == Integer.class || type == int.class) {
            return n.intValue();
        }
        return value;
    }
}
