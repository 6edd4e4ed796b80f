/*
 * Sets up the mod at startup: it builds a registry key under the mod namespace, creates and
 * registers the serum item with a stack limit of 16, adds the item to a creative item group, and
 * hooks loot-table loading so that matching tables gain an extra pool holding the item. The static
 * item field is assigned inside onInitialize, so the item-group and loot callbacks can only use it
 * after initialization has run.
 */
package pelvovex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pelvovex.item.ParallaxRouletteItem;

public class ParallaxRoulette implements ModInitializer {
    /**
     * Serves as the namespace of the item identifier and as the logger name; the item's tooltip
     * translation keys repeat this string literally, so a change here must be mirrored there.
     */
    public static final String MOD_ID = "parallax-roulette-fyj523kj";

    // 统一的日志实例，便于输出信息
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // 注册物品实例，稍后在 onInitialize 中赋值
    public static class_1792 ParallaxRoulette_ITEM;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Parallax Roulette Mod!");

        // 创建物品标识符
        class_2960 itemId = class_2960.method_60655(MOD_ID, "pelvovex");
        // The key pairs the identifier with the item registry; the same key is set on the settings
        // and used for registration, so the two agree.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

        // 注册物品
        // 使用扩展型血清物品，并指定 maxCount 为 16
        ParallaxRoulette_ITEM = registerItem(itemKey,
                ParallaxRouletteItem::new,
                new class_1792.class_1793()
                        .method_63686(itemKey)
                        .method_7889(16));

        // 将物品加入物品组
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061)
                .register(entries -> entries.method_45421(ParallaxRoulette_ITEM));
        LOGGER.info("Parallax Roulette item registered successfully!");

        // 添加 loot table 修改器，使血清出现在村庄、废矿、沉船、远古城市等结构中
        LootTableEvents.MODIFY.register((id, tableBuilder, source) -> {
            // 检查是否是支持的结构类型
            if (id.method_29177().method_12832().contains("village") ||
                id.method_29177().method_12832().contains("mineshaft") ||
                id.method_29177().method_12832().contains("shipwreck") ||
                id.method_29177().method_12832().contains("ancient_city") ||
                id.method_29177().method_12832().contains("bastion") ||
                id.method_29177().method_12832().contains("end_city") ||
                id.method_29177().method_12832().contains("stronghold") ||
                id.method_29177().method_12832().contains("jungle_temple") ||
                id.method_29177().method_12832().contains("desert_pyramid")) {
                
                // Matching is a plain substring test on the identifier path, so any table whose
                // path contains one of the nine words gets the pool, whatever kind of table it is.
                // The pool rolls between 0 and 1 times and holds only this item, so its weight of
                // 4 has nothing to be weighed against; each hit drops 1 to 2 of the item.
                class_55.class_56 pool = class_55.method_347()
                        .method_352(class_5662.method_32462(0.0f, 1.0f)) // 0.0-1.0 轮抽取
                        .method_351(class_77.method_411(ParallaxRoulette_ITEM)
                                .method_437(4)) // 权重 4
                        .method_353(class_141.method_621(
                                class_5662.method_32462(1.0f, 2.0f))); // 每次掉落 1-2 个
                
                // Adds the pool alongside the table's existing pools rather than replacing them.
                tableBuilder.method_336(pool);
            }
        });
    }

    /**
     * 通用的物品注册方法，确保注册表键一致
     *
     * @param key 注册表键
     * @param itemFactory 物品构造函数
     * @param settings 物品设置
     * @return 注册后的物品实例
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
                                                   Function<class_1792.class_1793, T> itemFactory,
                                                   class_1792.class_1793 settings) {
        // 设置注册表键
        settings = settings.method_63686(key);

        // 使用提供的工厂方法创建物品实例
        T item = itemFactory.apply(settings);

        // 注册到全局注册表
        class_2378.method_39197(class_7923.field_41178, key, item);

        return item;
    }
}
