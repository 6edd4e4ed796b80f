// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// An item: keeps its settings' key and stack limit; the mod overrides its behaviour.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_1792 {
    public final class_5321<class_1792> key;
    public final int maxCount;

    public class_1792(class_1793 settings) {
        key = settings.key;
        maxCount = settings.maxCount;
    }

    public abstract class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand);

    public abstract class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user);

    public abstract int method_7881(class_1799 stack, class_1309 user);

    public abstract class_1839 method_7853(class_1799 stack);

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public abstract boolean method_7886(class_1799 stack);

    // Item settings.
    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    // Tooltip context, empty here.
    public static class class_9635 {
    }
}
