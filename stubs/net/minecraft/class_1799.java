// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A stack: its item, count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final class_1792 item;
    public int count = 1;
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58695(class_9334<? extends T> type, T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    public <T> void method_57379(class_9334<T> type, T value) {
        components.put(type, value);
    }

    public void method_7934(int n) {
        count -= n;
    }
}
