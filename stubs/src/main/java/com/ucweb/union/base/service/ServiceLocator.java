// Stand-in for the Union ads SDK's service locator: one instance per class, made on first use
// through its no-argument constructor, protected ones too.
package com.ucweb.union.base.service;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class ServiceLocator {
    private static final Map<Class, Object> instances = new HashMap<Class, Object>();

    private ServiceLocator() {
    }

    public static synchronized Object get(Class type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                Constructor constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        return instance;
    }
}
