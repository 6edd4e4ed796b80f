// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// An effect instance.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier) {
}
