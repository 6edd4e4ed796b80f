// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Stat types: the used-item stat.
package net.minecraft;

public record class_3468(String name) {
    public static final class_3468 field_15372 = new class_3468("used");

    public Stat method_14956(Object value) {
        return new Stat(this, value);
    }

    public record Stat(class_3468 type, Object value) {
    }
}
