package pelvovex;

import java.lang.reflect.Method;
import java.util.function.BiFunction;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import pelvovex.item.ParallaxRouletteItem;

// Client-only initializer that registers an item color provider through
// reflection when the Fabric color provider registry is available at runtime.
@Environment(EnvType.CLIENT)
public class ParallaxRouletteClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        try {
            // Looked up by name, so a missing class is thrown into the catch below instead of
            // failing when this class loads.
            Class<?> cpr = Class.forName("net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry");
            Object itemRegistry = cpr.getField("ITEM").get(null);
            // register method looked up as (BiFunction, Item[])
            Method register = itemRegistry.getClass().getMethod("register", BiFunction.class, class_1792[].class);
            BiFunction<Object, Integer, Integer> provider = (stack, tintIdx) -> {
                if (!(stack instanceof class_1799 s)) return 0xFFFFFF;
                // Only tint layer 1 is recoloured. Other layers, and arguments that are not
                // stacks, get white.
                if (tintIdx != 1) return 0xFFFFFF;
                
                class_9279 nbtComp = s.method_58695(class_9334.field_49628, class_9279.field_49302);
                class_2487 nbt = nbtComp.method_57461();
                // A stack with no stored type shows the type_a colour until the item stores a type
                // on it.
                String type = nbt.method_10558(ParallaxRouletteItem.SERUM_TYPE_KEY).orElse(ParallaxRouletteItem.TYPE_A);
                
                return switch (type) {
                    case ParallaxRouletteItem.TYPE_B -> 0xE02B2B;
                    case ParallaxRouletteItem.TYPE_C -> 0x3EE06B;
                    // The default covers TYPE_A and any unrecognised string.
                    default -> 0x3FD5FF;
                };
            };

            // register with a single-item array
            class_1792[] items = new class_1792[] { ParallaxRoulette.ParallaxRoulette_ITEM };
            register.invoke(itemRegistry, provider, items);
        } catch (Throwable ignored) {
            // Best-effort only; if anything fails, the item is left without a
            // color provider.
        }
    }
}
