// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// A living entity: effects, health, max-health base, position, world, hands and the active hand.
package net.minecraft;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 {
    public final Map<String, class_1293> effects = new LinkedHashMap<>();
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public class_1268 activeHand;
    public double x, y, z;
    private final class_1937 world;
    private final class_1324 maxHealth = new class_1324(20);
    private float health = 20;

    public class_1309(class_1937 world) {
        this.world = world;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.get(hand);
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    /**
     * Unlike the game, which upgrades an existing effect of the same kind, this stub replaces it
     * outright.
     */
    public void method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
    }

    /**
     * Unlike the game, this ignores world and source and subtracts the full amount, with no armor
     * reduction or invulnerability check.
     */
    public void method_64397(class_3218 world, String damageSource, float amount) {
        method_6033(health - amount);
    }

    public class_1324 method_5996(class_5134 attribute) {
        return attribute == class_5134.field_23716 ? maxHealth : null;
    }

    public float method_6032() {
        return health;
    }

    // Health stays between 0 and the max-health base.
    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, (float) maxHealth.method_6201()));
    }

    public void method_6025(float amount) {
        method_6033(health + amount);
    }

    public double method_23317() {
        return x;
    }

    public double method_23321() {
        return z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_6082(double x, double y, double z, boolean particles) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
