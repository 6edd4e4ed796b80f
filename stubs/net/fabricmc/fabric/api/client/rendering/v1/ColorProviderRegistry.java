// Stand-in for Fabric API, written for this mod from its callers; not Fabric's code.
// The item colour provider registry.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.class_1792;

public final class ColorProviderRegistry {
    public static final ColorProviderRegistry ITEM = new ColorProviderRegistry();
    private final Map<class_1792, BiFunction<Object, Integer, Integer>> providers = new HashMap<>();

    public void register(BiFunction<Object, Integer, Integer> provider, class_1792... items) {
        for (class_1792 item : items) {
            providers.put(item, provider);
        }
    }

    public BiFunction<Object, Integer, Integer> get(class_1792 item) {
        return providers.get(item);
    }
}
