// Stand-in for Minecraft 1.21.5, written for this mod from its callers; not the game's code.
// Status effects, simplified to ids; the names follow the mod's own comments on each group.
package net.minecraft;

/**
 * Callers compare these with string equality and use them as map keys, where the game passes
 * registry entries of effect objects.
 */
public final class class_1294 {
    public static final String field_5904 = "speed";
    public static final String field_5910 = "strength";
    public static final String field_5903 = "hunger";
    public static final String field_5920 = "wither";
    public static final String field_5917 = "haste";
    public static final String field_5901 = "mining_fatigue";
    public static final String field_5913 = "jump_boost";
    public static final String field_5907 = "resistance";
    public static final String field_5909 = "slowness";
    public static final String field_5900 = "dolphins_grace";
    public static final String field_5927 = "conduit_power";
    public static final String field_5911 = "weakness";
    public static final String field_5918 = "fire_resistance";
    public static final String field_38092 = "darkness";
    public static final String field_5924 = "regeneration";
    public static final String field_5899 = "poison";
    public static final String field_5898 = "absorption";
    public static final String field_5922 = "saturation";
    public static final String field_5916 = "nausea";
    public static final String field_5925 = "night_vision";
    public static final String field_5919 = "blindness";
    public static final String field_5926 = "luck";
    public static final String field_5905 = "invisibility";
    public static final String field_5912 = "glowing";
    public static final String field_5923 = "water_breathing";
    public static final String field_5902 = "levitation";
    public static final String field_5908 = "unluck";
}
