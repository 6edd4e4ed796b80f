// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A server player: counts its stats.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3222 extends class_1657 {
    public final Map<class_3468.Stat, Integer> stats = new HashMap<>();

    public class_3222(class_3218 world) {
        super(world);
    }

    public void method_7259(class_3468.Stat stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
