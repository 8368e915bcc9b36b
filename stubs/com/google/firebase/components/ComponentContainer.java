// Stand-in for Firebase Realtime Database (not available here): the app's registered components.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public final class ComponentContainer {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized void put(Class<?> type, Object component) {
        components.put(type, component);
    }

    // The component registered for type, or null.
    public synchronized <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
