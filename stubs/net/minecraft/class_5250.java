// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Mutable text: adds formatting.
package net.minecraft;

import java.util.List;

public record class_5250(String text, boolean translatable, List<class_124> formatting) implements class_2561 {
    public class_5250 method_27692(class_124 formatting) {
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formatting) {
        this.formatting.addAll(List.of(formatting));
        return this;
    }
}
