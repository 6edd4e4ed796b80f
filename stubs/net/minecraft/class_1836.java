// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Tooltip types: plain or advanced.
package net.minecraft;

public enum class_1836 {
    BASIC, ADVANCED;

    public boolean method_8035() {
        return this == ADVANCED;
    }
}
