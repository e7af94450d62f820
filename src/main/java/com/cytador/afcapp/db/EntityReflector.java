package com.cytador.afcapp.db;

/** Reads entity metadata (the static TABLE_NAME) by reflection. */
public class EntityReflector {
    public static Object getStaticField(Class<?> clazz, String name) {
        try {
            return clazz.getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no static " + name, e);
        }
    }
}
