// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Criteria, simplified to the consume-item criterion: counts its triggers per player.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_174 {
    public static final class_174 field_1198 = new class_174();
    public final Map<class_3222, Integer> triggers = new HashMap<>();

    public void method_8821(class_3222 player, class_1799 stack) {
        triggers.merge(player, 1, Integer::sum);
    }
}
