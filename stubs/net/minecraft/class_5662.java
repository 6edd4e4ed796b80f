// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A uniform number range.
package net.minecraft;

public record class_5662(float min, float max) {
    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public String toString() {
        return min + "-" + max;
    }
}
