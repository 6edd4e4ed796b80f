// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A server world.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(int surfaceY) {
        super(false, surfaceY);
    }
}
