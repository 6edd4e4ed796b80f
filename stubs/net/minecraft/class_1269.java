// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Action results: consume.
package net.minecraft;

public enum class_1269 {
    field_21466
}
