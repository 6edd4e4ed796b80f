// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// An attribute instance: its base value.
package net.minecraft;

public class class_1324 {
    private double base;

    public class_1324(double base) {
        this.base = base;
    }

    public double method_6201() {
        return base;
    }

    public void method_6192(double base) {
        this.base = base;
    }
}
