// Stand-in launcher, not Minecraft's or Fabric Loader's code: plays their part for this mod.
// Loads it from fabric.mod.json, fires its events, shows its item and lets a player drink it.
// Arguments: the serum type (or "new" for a fresh stack), then loot table paths.
package host;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BiFunction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_7706;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import pelvovex.item.ParallaxRouletteItem;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        String modId = load().get("id").getAsString();
        JsonObject lang = read("assets/" + modId + "/lang/en_us.json");

        for (class_1792 added : foodAndDrinkEntries().items) {
            System.out.println("Food & Drink entry added: " + added.key.id());
        }

        for (int i = 1; i < args.length; i++) {
            List<class_55.class_56> pools = loot(args[i]);
            if (pools.isEmpty()) {
                System.out.println("Loot minecraft:" + args[i] + ": no pool added");
            }
            for (class_55.class_56 pool : pools) {
                for (class_77 entry : pool.entries) {
                    System.out.println("Loot minecraft:" + args[i] + ": pool added, " + entry.item.key.id() + " weight "
                            + entry.weight + ", rolls " + pool.rolls);
                }
                for (class_141 function : pool.functions) {
                    System.out.println("  count " + function.count());
                }
            }
        }

        class_2960 id = class_2960.method_60655(modId, "pelvovex");
        class_1792 item = class_7923.field_41178.get(id);
        String type = args.length > 0 ? args[0] : "new";
        class_1799 stack = type.equals("new") ? new class_1799(item) : ParallaxRouletteItem.createSerum(item, type);
        System.out.println("Name: " + translate(lang, "item." + id.namespace() + "." + id.path()));
        for (class_1836 tooltipType : class_1836.values()) {
            System.out.println("Tooltip, " + tooltipType + ":");
            item.method_67187(stack, new class_1792.class_9635(), new class_10712(),
                    text -> System.out.println("  " + show(lang, text)), tooltipType);
        }
        System.out.println("Glint: " + item.method_7886(stack));
        BiFunction<Object, Integer, Integer> color = ColorProviderRegistry.ITEM.get(item);
        System.out.println(color == null ? "No colour provider registered"
                : String.format("Colour: layer 0 #%06X, layer 1 #%06X", color.apply(stack, 0), color.apply(stack, 1)));

        class_3218 world = new class_3218(64);
        class_3222 player = new class_3222(world);
        player.y = world.method_8624(class_2902.class_2903.field_13202, 0, 0);
        player.hands.put(class_1268.MAIN_HAND, stack);
        String before = position(player);
        System.out.println("Use: " + item.method_7836(world, player, class_1268.MAIN_HAND) + ", "
                + item.method_7853(stack) + " for " + item.method_7881(stack, player) + " ticks");
        item.method_7861(stack, world, player);
        player.effects.values().forEach(e ->
                System.out.println("Effect " + e.effect() + ", " + e.duration() + " ticks, amplifier " + e.amplifier()));
        System.out.println("Health " + player.method_6032() + " of " + player.method_5996(class_5134.field_23716).method_6201());
        System.out.println("Position " + before + " -> " + position(player));
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        System.out.println("Stack: count " + stack.count + ", SerumType " + nbt.method_10558("SerumType").orElse("none")
                + ", BuffBias " + nbt.method_10550("BuffBias").orElse(0));
    }

    // Fires the Food & Drink group's entries event.
    public static ItemGroupEvents.Entries foodAndDrinkEntries() {
        ItemGroupEvents.Entries entries = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).listeners().forEach(l -> l.modifyEntries(entries));
        return entries;
    }

    // Fires the loot-table event for minecraft:<path> with a fresh table builder; returns the pools it gained.
    public static List<class_55.class_56> loot(String path) {
        class_5321<?> table = new class_5321<>(class_2960.method_60655("minecraft", "loot_table"),
                class_2960.method_60655("minecraft", path));
        LootTableEvents.TableBuilder builder = new LootTableEvents.TableBuilder();
        LootTableEvents.MODIFY.listeners().forEach(l -> l.modifyLootTable(table, builder, LootTableEvents.Source.VANILLA));
        return builder.pools;
    }

    // Reads fabric.mod.json and runs its main, then its client entrypoints, as the loader does.
    public static JsonObject load() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Unlike Fabric Loader, which also accepts entries written as objects with a value field
        // and runs client entrypoints only on the client, this takes each entry as a plain
        // class-name string, always runs both arrays, and needs both main and client to be
        // present.
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint)).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        return mod;
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    public static JsonObject read(String resource) throws Exception {
        try (Reader in = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static String translate(JsonObject lang, String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    private static String show(JsonObject lang, class_2561 text) {
        return (text.translatable() ? translate(lang, text.text()) : text.text()) + " " + text.formatting();
    }

    private static String position(class_3222 player) {
        return String.format("(%.1f, %.1f, %.1f)", player.x, player.y, player.z);
    }
}
