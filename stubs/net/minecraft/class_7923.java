// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Registries: the item registry.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
}
