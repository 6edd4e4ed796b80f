// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Use actions: drink.
package net.minecraft;

public enum class_1839 {
    field_8946
}
