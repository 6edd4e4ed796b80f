// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A world: its is-client flag and a flat surface.
package net.minecraft;

public class class_1937 {
    public final boolean field_9236;
    private final int surfaceY;

    public class_1937(boolean isClient, int surfaceY) {
        field_9236 = isClient;
        this.surfaceY = surfaceY;
    }

    public DamageSources method_48963() {
        return new DamageSources();
    }

    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        return surfaceY;
    }

    // Damage sources, simplified to their names.
    public static class DamageSources {
        public String method_48831() {
            return "magic";
        }
    }
}
