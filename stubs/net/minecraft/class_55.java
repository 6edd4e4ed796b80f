// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Loot pools: the builder keeps rolls, entries and functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_55 {
    public static class_56 method_347() {
        return new class_56();
    }

    public static class class_56 {
        public class_5662 rolls;
        public final List<class_77> entries = new ArrayList<>();
        public final List<class_141> functions = new ArrayList<>();

        public class_56 method_352(class_5662 rolls) {
            this.rolls = rolls;
            return this;
        }

        public class_56 method_351(class_77 entry) {
            entries.add(entry);
            return this;
        }

        public class_56 method_353(class_141 function) {
            functions.add(function);
            return this;
        }
    }
}
