// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A registry: keeps what is registered, findable by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        registry.entries.put(key.method_29177(), value);
        return value;
    }

    // Lookup by id, for the host and the tests.
    public T get(class_2960 id) {
        return entries.get(id);
    }
}
