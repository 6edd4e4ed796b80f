// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A player: a living entity with abilities.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final Abilities abilities = new Abilities();

    public class_1657(class_1937 world) {
        super(world);
    }

    public Abilities method_31549() {
        return abilities;
    }

    public static class Abilities {
        // Creative mode.
        public boolean field_7477;
    }
}
