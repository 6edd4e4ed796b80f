// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Text: a translation key or a literal, with its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_2561 {
    static class_5250 method_43471(String key) {
        return new class_5250(key, true, new ArrayList<>());
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, false, new ArrayList<>());
    }

    String text();

    boolean translatable();

    List<class_124> formatting();
}
