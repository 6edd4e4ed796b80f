// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// The set-count loot function builder.
package net.minecraft;

public record class_141(class_5662 count) {
    public static class_141 method_621(class_5662 count) {
        return new class_141(count);
    }
}
