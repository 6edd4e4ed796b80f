/*
 * Drives the serum item through host.Launcher: load() runs the mod's entrypoints once, and every
 * test shares the parsed metadata and the registered item. Most tests make a stack with
 * createSerum or hand-written custom data, drink it on a fresh server player via drink(), then
 * check effects, health, position, stack count and the stored SerumType and BuffBias. Others fire
 * the Food & Drink and loot events, render tooltips with tooltip() against the en_us lang file,
 * and query the colour provider.
 */
package pelvovex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import com.google.gson.JsonObject;

import host.Launcher;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5134;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pelvovex.item.ParallaxRouletteItem;

class ParallaxRouletteTest {
    static final String KEY = "item.parallax-roulette-fyj523kj.pelvovex";
    /**
     * Effects any type may add on top of its ALLOWED set, so a drink that rolls a side effect
     * still passes assertTypeEffects.
     */
    static final Set<String> DRAWBACKS = Set.of("wither", "slowness", "mining_fatigue", "hunger", "blindness", "darkness");
    // Per type: every effect its groups and bonus rounds can give, and the first effect of each group.
    static final Map<String, Set<String>> ALLOWED = Map.of(
            "type_a", Set.of("speed", "strength", "haste", "jump_boost", "resistance", "dolphins_grace",
                    "conduit_power", "weakness", "fire_resistance"),
            "type_b", Set.of("regeneration", "resistance", "poison", "absorption", "weakness", "saturation",
                    "nausea", "strength"),
            "type_c", Set.of("night_vision", "luck", "invisibility", "glowing", "weakness", "water_breathing",
                    "conduit_power", "levitation", "speed", "haste", "unluck"));
    /**
     * Per type, a drink that leaves the player alive must give at least one of these.
     */
    static final Map<String, Set<String>> GROUPS = Map.of(
            "type_a", Set.of("speed", "haste", "jump_boost", "dolphins_grace", "fire_resistance"),
            "type_b", Set.of("regeneration", "absorption", "resistance", "saturation", "strength"),
            "type_c", Set.of("night_vision", "invisibility", "water_breathing", "levitation", "haste"));

    static JsonObject mod;
    static class_1792 item;

    @BeforeAll
    static void load() throws Exception {
        // Runs the main entrypoints, then the client ones; the item, event listeners and colour
        // provider that the tests look up all come from this call.
        mod = Launcher.load();
        // Fetched from the item registry by the mod's id and the path pelvovex; the first test
        // asserts this is the mod's own item, which the other tests rely on.
        item = class_7923.field_41178.get(class_2960.method_60655(ParallaxRoulette.MOD_ID, "pelvovex"));
    }

    /**
     * Reads the stack's custom data, or the fallback when none was set; lookups use orElse because
     * a key that was never written comes back empty.
     */
    static class_2487 nbt(class_1799 stack) {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    /**
     * A new world and player per call, so effects, position and criterion counts never carry over;
     * the returned stack must be the very one passed in, which is how callers read its new count
     * and data.
     */
    static class_3222 drink(class_1799 stack) {
        class_3222 player = new class_3222(new class_3218(64));
        assertSame(stack, item.method_7861(stack, player.method_37908(), player));
        return player;
    }

    static List<class_2561> tooltip(class_1799 stack, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        item.method_67187(stack, new class_1792.class_9635(), new class_10712(), lines::add, type);
        return lines;
    }

    // Effects that a use of this type left; a kill leaves none and no bias.
    static void assertTypeEffects(String type, class_3222 player, class_1799 stack) {
        // Health starts at 20 on a fresh player, so zero here can only come from damage taken
        // during the drink.
        if (player.method_6032() == 0) {
            assertTrue(player.effects.isEmpty());
            return;
        }
        // One drink from a stack with no bias raises BuffBias to 1; an absent key counts as 0.
        assertEquals(1, nbt(stack).method_10550("BuffBias").orElse(0));
        Set<String> effects = player.effects.keySet();
        assertTrue(effects.stream().anyMatch(GROUPS.get(type)::contains), type + " " + effects);
        // No effect may fall outside the type's allowed set or the shared drawbacks; each failure
        // message names the type and the effects found.
        assertTrue(effects.stream().allMatch(e -> ALLOWED.get(type).contains(e) || DRAWBACKS.contains(e)), type + " " + effects);
    }

    @Test
    void loadRegistersTheItemFromTheModMetadata() {
        assertEquals(ParallaxRoulette.MOD_ID, mod.get("id").getAsString());
        assertTrue(item instanceof ParallaxRouletteItem);
        assertSame(ParallaxRoulette.ParallaxRoulette_ITEM, item);
        assertEquals("pelvovex", item.key.method_29177().method_12832());
        assertEquals(16, item.maxCount);
    }

    @Test
    void foodAndDrinkGroupGetsTheItem() {
        // Each call fires the listeners on a new Entries, so exactly one item means the item was
        // added once.
        assertEquals(List.of(item), Launcher.foodAndDrinkEntries().items);
    }

    @Test
    void structureLootGetsOnePoolAndOtherTablesNone() {
        // Fires the modify event for this table on a fresh builder, so only pools the mod's
        // listener adds appear.
        List<class_55.class_56> pools = Launcher.loot("chests/village/village_weaponsmith");
        assertEquals(1, pools.size());
        class_55.class_56 pool = pools.get(0);
        assertEquals(new class_5662(0, 1), pool.rolls);
        assertEquals(1, pool.entries.size());
        assertSame(item, pool.entries.get(0).item);
        assertEquals(4, pool.entries.get(0).weight);
        assertEquals(new class_5662(1, 2), pool.functions.get(0).count());

        assertTrue(Launcher.loot("gameplay/fishing").isEmpty());
    }

    @Test
    void useStartsDrinking() {
        class_3222 player = new class_3222(new class_3218(64));
        // The stack never goes into a hand, so use is checked on an empty-handed player while use
        // time and action are read from the stack.
        class_1799 stack = ParallaxRouletteItem.createSerum(item, ParallaxRouletteItem.TYPE_A);
        assertEquals(class_1269.field_21466, item.method_7836(player.method_37908(), player, class_1268.MAIN_HAND));
        assertEquals(class_1268.MAIN_HAND, player.activeHand);
        assertEquals(32, item.method_7881(stack, player));
        assertEquals(class_1839.field_8946, item.method_7853(stack));
    }

    @Test
    void finishDrinkingAppliesTheTypeAndTakesOneItem() {
        class_1799 stack = ParallaxRouletteItem.createSerum(item, ParallaxRouletteItem.TYPE_A);
        // Two items, so one can be consumed and the stack left behind shows the decrement.
        stack.count = 2;
        class_3222 player = drink(stack);
        assertEquals(1, stack.count);
        // The consume criterion's counts are static but keyed by player, so this fresh player's
        // count is exactly one.
        assertEquals(1, class_174.field_1198.triggers.get(player));
        assertEquals(Map.of(class_3468.field_15372.method_14956(item), 1), player.stats);
        double maxHealth = player.method_5996(class_5134.field_23716).method_6201();
        // Max health base starts at 20; the drink may raise it to 22, and no other value passes.
        assertTrue(maxHealth == 20 || maxHealth == 22);
        assertTypeEffects("type_a", player, stack);
    }

    @Test
    void eachTypeGivesOnlyItsOwnGroupsAndTypeCTeleportsToTheSurfaceNearby() {
        // A hundred drinks per type to cover the random rolls; ALLOWED's keys are the three types.
        for (String type : ALLOWED.keySet()) {
            for (int i = 0; i < 100; i++) {
                class_1799 stack = ParallaxRouletteItem.createSerum(item, type);
                class_3222 player = drink(stack);
                assertTypeEffects(type, player, stack);
                // Types A and B must leave the player at the origin; for type C, an x of 0 counts
                // as no teleport, and then y must be 0 too.
                if (!type.equals("type_c") || player.x == 0) {
                    assertEquals(0, player.x);
                    assertEquals(0, player.y);
                    continue;
                }
                // A teleport lands within 32 blocks on x and z and at y 64, the value given to the
                // world constructor.
                assertTrue(Math.abs(player.x) <= 32 && Math.abs(player.z) <= 32);
                assertEquals(64, player.y);
            }
        }
    }

    @Test
    void biasStopsAtTen() {
        class_2487 nbt = new class_2487();
        nbt.method_10582("SerumType", ParallaxRouletteItem.TYPE_B);
        nbt.method_10569("BuffBias", 10);
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        drink(stack);
        assertEquals(10, nbt(stack).method_10550("BuffBias").orElse(0));
    }

    @Test
    void creativePlayerKeepsTheStack() {
        class_1799 stack = ParallaxRouletteItem.createSerum(item, ParallaxRouletteItem.TYPE_C);
        class_3222 player = new class_3222(new class_3218(64));
        // field_7477 is the creative flag; with it set, finishing must not use up the single item.
        player.method_31549().field_7477 = true;
        item.method_7861(stack, player.method_37908(), player);
        assertEquals(1, stack.count);
    }

    @Test
    void clientWorldLeavesTheStackUntouched() {
        class_1799 stack = new class_1799(item);
        class_1657 player = new class_1657(new class_1937(true, 64));
        assertSame(stack, item.method_7861(stack, player.method_37908(), player));
        assertEquals(1, stack.count);
        // assertSame with the fallback proves no custom data was written, not even a SerumType.
        assertSame(class_9279.field_49302, stack.method_58695(class_9334.field_49628, class_9279.field_49302));
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void unknownTypeGivesNoEffectsButRaisesBiasAndShowsUnknown() {
        // A type outside the three still counts as a drink: the bias rises unless the player died,
        // yet no effect is given.
        class_1799 stack = ParallaxRouletteItem.createSerum(item, "type_x");
        class_3222 player = drink(stack);
        assertTrue(player.effects.isEmpty());
        assertEquals(player.method_6032() == 0 ? 0 : 1, nbt(stack).method_10550("BuffBias").orElse(0));
        class_2561 typeLine = tooltip(stack, class_1836.BASIC).get(1);
        // An unknown type shows a literal line, not a translation key, so it needs no lang entry.
        assertEquals("Unknown Type", typeLine.text());
        assertFalse(typeLine.translatable());
    }

    @Test
    void freshStackShowsNoTypeAndGetsOneStoredWhenDrunk() {
        class_1799 stack = new class_1799(item);
        assertEquals("Unknown Type", tooltip(stack, class_1836.BASIC).get(1).text());
        assertFalse(nbt(stack).method_10545("SerumType"));
        // Drinking a typeless stack picks one of the three types and writes it, after which the
        // tooltip shows that type's key.
        drink(stack);
        String stored = nbt(stack).method_10558("SerumType").orElseThrow();
        assertTrue(Set.of("type_a", "type_b", "type_c").contains(stored));
        assertEquals(KEY + "." + stored, tooltip(stack, class_1836.BASIC).get(1).text());
    }

    @Test
    void tooltipShowsTypeColourWarningsWhenAdvancedAndEveryKeyIsTranslated() throws Exception {
        JsonObject lang = Launcher.read("assets/parallax-roulette-fyj523kj/lang/en_us.json");
        assertTrue(lang.has(KEY));
        Map<String, class_124> colours = Map.of("type_a", class_124.field_1075, "type_b", class_124.field_1061,
                "type_c", class_124.field_1060);
        for (String type : colours.keySet()) {
            class_1799 stack = ParallaxRouletteItem.createSerum(item, type);
            // Basic tooltips stop after three lines; advanced ones add the two warning lines.
            assertEquals(3, tooltip(stack, class_1836.BASIC).size());
            List<class_2561> lines = tooltip(stack, class_1836.ADVANCED);
            assertEquals(List.of(KEY + ".tooltip", KEY + "." + type, KEY + ".effects", KEY + ".warning1", KEY + ".warning2"),
                    lines.stream().map(class_2561::text).toList());
            assertEquals(List.of(class_124.field_1064, class_124.field_1056), lines.get(0).formatting());
            assertEquals(List.of(colours.get(type)), lines.get(1).formatting());
            assertEquals(List.of(class_124.field_1079, class_124.field_1067), lines.get(4).formatting());
            // Every advanced line is a translation key with an en_us entry, so an added line needs
            // a lang key too.
            assertTrue(lines.stream().allMatch(line -> line.translatable() && lang.has(line.text())));
            assertTrue(item.method_7886(stack));
        }
    }

    @Test
    void clientTintsLayerOneByType() {
        // Registered by the client entrypoint during load; layer 1 takes the type colour, a stack
        // with no stored type gets the type A colour, and layer 0 stays white.
        BiFunction<Object, Integer, Integer> provider = ColorProviderRegistry.ITEM.get(item);
        assertEquals(0x3FD5FF, provider.apply(ParallaxRouletteItem.createSerum(item, "type_a"), 1));
        assertEquals(0xE02B2B, provider.apply(ParallaxRouletteItem.createSerum(item, "type_b"), 1));
        assertEquals(0x3EE06B, provider.apply(ParallaxRouletteItem.createSerum(item, "type_c"), 1));
        assertEquals(0x3FD5FF, provider.apply(new class_1799(item), 1));
        assertEquals(0xFFFFFF, provider.apply(ParallaxRouletteItem.createSerum(item, "type_b"), 0));
    }
}
