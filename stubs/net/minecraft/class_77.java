// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// An item loot entry builder: its item and weight.
package net.minecraft;

public final class class_77 {
    public final class_1792 item;
    public int weight = 1;

    private class_77(class_1792 item) {
        this.item = item;
    }

    public static class_77 method_411(class_1792 item) {
        return new class_77(item);
    }

    public class_77 method_437(int weight) {
        this.weight = weight;
        return this;
    }
}
