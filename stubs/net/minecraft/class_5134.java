// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Attributes: max health.
package net.minecraft;

public final class class_5134 {
    public static final class_5134 field_23716 = new class_5134();

    private class_5134() {
    }
}
