// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Formatting codes.
package net.minecraft;

public enum class_124 {
    field_1064, field_1056, field_1075, field_1061, field_1060, field_1080, field_1054, field_1065, field_1079, field_1067
}
