// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Heightmaps: the one type the mod reads.
package net.minecraft;

public final class class_2902 {
    public enum class_2903 {
        field_13202
    }
}
