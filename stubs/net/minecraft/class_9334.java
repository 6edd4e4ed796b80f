// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Component types; simplified so that each field is itself a component type.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_9279> field_49628 = new class_9334<>();
}
