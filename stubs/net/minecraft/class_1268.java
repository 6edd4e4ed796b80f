// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Hands.
package net.minecraft;

public enum class_1268 {
    MAIN_HAND
}
