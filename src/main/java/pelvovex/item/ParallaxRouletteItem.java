/*
 * Implements a drinkable serum whose effects are rolled on the server each time a use finishes.
 * Starting use lets the 32-tick drink run; on completion the stack's stored type is read, or
 * rolled once and saved, and the stored bias (0 to 10) is read. applySerumEffects then runs a 2%
 * kill check, a 5% max-health gain, a type-specific effect set and three bonus rolls whose buff
 * chance grows with bias, and finally raises the bias. Type and bias live in the stack's custom
 * data, so every item in one stack shares them, and the tooltip only reads the stored type.
 */
package pelvovex.item;

import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * 视差轮盘血清物品类
 * 饮用（使用时间 32）；概率分层；三种血清随机；每次食用略微提升后续增益的命中偏向
 * 使用 NBT 存储状态
 */
public class ParallaxRouletteItem extends class_1792 {

    // 血清类型key用于NBT存储（使用 NbtCompound）
    public static final String SERUM_TYPE_KEY = "SerumType";
    /**
     * Per-stack counter that reads as 0 when absent and rises by one per completed drink, up to
     * 10.
     */
    private static final String BUFF_BIAS_KEY = "BuffBias";

    // 使用时间（刻）
    private static final int MAX_USE_TIME = 32;

    // 三种血清类型
    public static final String TYPE_A = "type_a";
    public static final String TYPE_B = "type_b";
    public static final String TYPE_C = "type_c";

    /**
     * Whatever stack size the caller set, the settings are forced to a limit of 16 here.
     */
    public ParallaxRouletteItem(class_1792.class_1793 settings) {
        super(settings.method_7889(16)); // 最多堆叠 16 个
    }

    // 右键使用回调 - 开始喝血清
    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_5998(hand);
        // Starting the use makes the game run the drink for the time from method_7881 and then
        // call method_7861.
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    // 使用完成回调 - 根据血清类型生效
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Non-player users get nothing, and on the client side the stack comes back untouched; all
        // rolling, stats and consumption happen only on the server.
        if (user instanceof class_1657 player) {
            if (!world.field_9236 && world instanceof class_3218 serverWorld) {
                // 获取血清类型，或随机设定一次
                String serumType = getSerumType(stack);
                // Read before the effects run, while the increment happens at the end of
                // applySerumEffects, so this drink uses the old value: a fresh stack drinks with
                // bias 0.
                int bias = getBuffBias(stack);
                // 根据血清类型施加效果
                applySerumEffects(serverWorld, player, serumType, bias, stack);
                // 授予成就和统计数据时需要 ServerPlayerEntity
                if (player instanceof class_3222 serverPlayer) {
                    // Both calls need the server-side player type, so other players get the
                    // effects but no criterion trigger or statistic.
                    class_174.field_1198.method_8821(serverPlayer, stack);
                    serverPlayer.method_7259(class_3468.field_15372.method_14956(this));
                }
                // In creative mode the item is not consumed; otherwise one item is removed, even
                // when the kill branch fired.
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            }
        }
        // The same stack object is returned, one item smaller, and it keeps the type and bias
        // written during this drink for the remaining items.
        return stack;
    }

    // 根据血清类型施加不同效果（使用原版状态效果，附带极端概率事件）
    private void applySerumEffects(class_3218 world, class_1657 player, String serumType, int bias, class_1799 stack) {
        // A fresh unseeded generator is made per drink and passed to every helper below.
        Random random = new Random();

        // 全局概率：罕见的极端效果（约 2%）：造成极大魔法伤害（击杀）
        if (random.nextDouble() < 0.02) {
            // The early return skips the max-health roll, the type effects, the bonus rolls and
            // the bias increment, so the stack's bias does not grow on this outcome.
            player.method_64397(world, world.method_48963().method_48831(), Float.MAX_VALUE);
            return;
        }

        // 极稀有积极效果（约 5%）：最大生命值基础值 +2
        if (random.nextDouble() < 0.05) {
            // Reached only if the kill check passed, so the overall chance is 0.98 × 0.05, about
            // 4.9%. The base value rises by 2 with no cap, so repeated lucky drinks keep adding,
            // and the player is healed by 2 to fill the new room.
            class_1324 maxHealthAttr = player.method_5996(class_5134.field_23716);
            if (maxHealthAttr != null) {
                double currentMaxHealth = maxHealthAttr.method_6201();
                maxHealthAttr.method_6192(currentMaxHealth + 2.0);
                player.method_6033(player.method_6032() + 2.0f);
            }
        }

        // 每类血清选择不同的效果组合
        switch (serumType) {
            // The bonus chance is 0.3 + 0.07 × bias, capped at 0.95: bias 0 gives 0.3, bias 5
            // gives 0.65, bias 9 gives 0.93, and bias 10 gives 1.0, which the cap lowers to 0.95.
            case TYPE_A -> applyTypeAEffects(player, random, bias, Math.min(0.3 + 0.07 * bias, 0.95));
            case TYPE_B -> applyTypeBEffects(player, random, bias, Math.min(0.3 + 0.07 * bias, 0.95));
            case TYPE_C -> applyTypeCEffects(player, random, bias, Math.min(0.3 + 0.07 * bias, 0.95));
            // A stored string other than the three constants gets no type effects and no bonus
            // rolls, yet the bias below still rises.
            default -> {}
        }

        // 每次食用后增加偏向，上限 10（略微提升后续命中增益概率）
        int newBias = Math.min(getBuffBias(stack) + 1, 10);
        setBuffBias(stack, newBias);
    }

    // 类型 A：从五组效果中随机挑选一组
    private void applyTypeAEffects(class_1657 player, Random random, int bias, double bonusChance) {
        // Each of the five sets has chance 1/5, and value 4 falls to the default branch. Effect
        // arguments are duration in ticks and amplifier, so 1000 ticks is 50 seconds and amplifier
        // 5 is level VI.
        int effectChoice = random.nextInt(5);
        switch (effectChoice) {
            case 0 -> { // 爆发：速度 + 力量，附带饥饿与凋零
                player.method_6092(new class_1293(class_1294.field_5904, 1000, 5));
                player.method_6092(new class_1293(class_1294.field_5910, 800, 5));
                player.method_6092(new class_1293(class_1294.field_5903, 1000, 3));
                player.method_6092(new class_1293(class_1294.field_5920, 160, 2));
            }
            case 1 -> { // 急迫 + 挖掘疲劳
                player.method_6092(new class_1293(class_1294.field_5917, 1400, 5));
                player.method_6092(new class_1293(class_1294.field_5901, 500, 4));
            }
            case 2 -> { // 跳跃提升 + 抗性 + 缓慢
                player.method_6092(new class_1293(class_1294.field_5913, 1100, 4));
                player.method_6092(new class_1293(class_1294.field_5907, 800, 2));
                player.method_6092(new class_1293(class_1294.field_5909, 700, 3));
            }
            case 3 -> { // 海豚的恩惠 + 潮涌能量 + 虚弱
                player.method_6092(new class_1293(class_1294.field_5900, 800, 0));
                player.method_6092(new class_1293(class_1294.field_5927, 1400, 0));
                player.method_6092(new class_1293(class_1294.field_5911, 700, 2));
            }
            default -> { // 抗火 + 力量 + 黑暗
                player.method_6092(new class_1293(class_1294.field_5918, 1400, 0));
                player.method_6092(new class_1293(class_1294.field_5910, 500, 3));
                player.method_6092(new class_1293(class_1294.field_38092, 160, 0));
            }
        }

        // 偏向影响后续加成概率
        applyBonusRolls(player, random, bias, bonusChance, TYPE_A);
    }

    // 类型 B：从五组效果中随机挑选一组
    private void applyTypeBEffects(class_1657 player, Random random, int bias, double bonusChance) {
        // Same scheme as type A: five equally likely sets, with 4 landing in the default branch.
        int effectChoice = random.nextInt(5);
        switch (effectChoice) {
            case 0 -> { // 再生 + 抗性 + 中毒
                player.method_6092(new class_1293(class_1294.field_5924, 280, 4));
                player.method_6092(new class_1293(class_1294.field_5907, 900, 3));
                player.method_6092(new class_1293(class_1294.field_5899, 200, 3));
            }
            case 1 -> { // 伤害吸收 + 虚弱 + 饥饿
                player.method_6092(new class_1293(class_1294.field_5898, 2400, 7));
                player.method_6092(new class_1293(class_1294.field_5911, 1000, 2));
                player.method_6092(new class_1293(class_1294.field_5903, 1000, 2));
            }
            case 2 -> { // 抗性 + 缓慢 + 挖掘疲劳
                player.method_6092(new class_1293(class_1294.field_5907, 500, 4));
                player.method_6092(new class_1293(class_1294.field_5909, 800, 4));
                player.method_6092(new class_1293(class_1294.field_5901, 800, 3));
            }
            case 3 -> { // 饱和 + 治疗 + 反胃
                player.method_6092(new class_1293(class_1294.field_5922, 120, 0));
                // Instant healing of 10 health points, given alongside the timed effects of this
                // set.
                player.method_6025(10.0f);
                player.method_6092(new class_1293(class_1294.field_5916, 280, 0));
            }
            default -> { // 力量 + 抗性 + 凋零
                player.method_6092(new class_1293(class_1294.field_5910, 600, 2));
                player.method_6092(new class_1293(class_1294.field_5907, 600, 1));
                player.method_6092(new class_1293(class_1294.field_5920, 140, 2));
            }
        }

        applyBonusRolls(player, random, bias, bonusChance, TYPE_B);
    }

    // 类型 C：从六组效果中随机挑选一组，之后可能随机传送
    private void applyTypeCEffects(class_1657 player, Random random, int bias, double bonusChance) {
        // Six sets, each with chance 1/6; value 5 lands in the default branch.
        int effectChoice = random.nextInt(6);

        switch (effectChoice) {
            case 0 -> { // 夜视 + 失明 + 幸运
                player.method_6092(new class_1293(class_1294.field_5925, 2400, 0));
                player.method_6092(new class_1293(class_1294.field_5919, 120, 0));
                player.method_6092(new class_1293(class_1294.field_5926, 1200, 1));
            }
            case 1 -> { // 隐身 + 发光 + 虚弱
                player.method_6092(new class_1293(class_1294.field_5905, 900, 0));
                player.method_6092(new class_1293(class_1294.field_5912, 900, 0));
                player.method_6092(new class_1293(class_1294.field_5911, 600, 1));
            }
            case 2 -> { // 水下呼吸 + 潮涌能量 + 缓慢
                player.method_6092(new class_1293(class_1294.field_5923, 1200, 0));
                player.method_6092(new class_1293(class_1294.field_5927, 1200, 0));
                player.method_6092(new class_1293(class_1294.field_5909, 400, 2));
            }
            case 3 -> { // 飘浮 + 速度
                player.method_6092(new class_1293(class_1294.field_5902, 100, 1));
                player.method_6092(new class_1293(class_1294.field_5904, 700, 5));
            }
            case 4 -> { // 急迫 + 挖掘疲劳
                player.method_6092(new class_1293(class_1294.field_5917, 1000, 5));
                player.method_6092(new class_1293(class_1294.field_5901, 600, 4));
            }
            default -> { // 夜视 + 黑暗 + 霉运
                player.method_6092(new class_1293(class_1294.field_5925, 2000, 0));
                player.method_6092(new class_1293(class_1294.field_38092, 200, 0));
                player.method_6092(new class_1293(class_1294.field_5908, 1400, 2));
            }
        }

        // 35% 概率传送到玩家附近约 32 格内的地表
        if (random.nextDouble() < 0.35) {
            // Each offset is (u − 0.5) × 64 for u in [0, 1), so it lies in [−32, 32) blocks; u =
            // 0.75 moves the player 16 blocks along that axis.
            double x = player.method_23317() + (random.nextDouble() - 0.5) * 64;
            double z = player.method_23321() + (random.nextDouble() - 0.5) * 64;
            // The height comes from the heightmap column at the floored coordinates, and the
            // player is placed at that height.
            double y = player.method_37908().method_8624(class_2902.class_2903.field_13202, (int) Math.floor(x), (int) Math.floor(z));
            // The 35% check is drawn after the effect choice, so whether a teleport happens does
            // not depend on which set was picked.
            player.method_6082(x, y, z, true);
        }

        applyBonusRolls(player, random, bias, bonusChance, TYPE_C);
    }

    // 额外三轮抽取：按偏向概率追加增益，另有 45% 概率附加负面效果
    private void applyBonusRolls(class_1657 player, Random random, int bias, double bonusChance, String type) {
        // Each of the three rounds makes two independent checks: a buff check at bonusChance,
        // whose branch then tests each of its three effects on its own, so a passed check can
        // still add nothing, and a 45% debuff check that picks one of six. With bonusChance 0.3,
        // the chance that no round passes the buff check is 0.7³, about 0.34, and the chance of no
        // debuff in all three rounds is 0.55³, about 0.17.
        int rolls = 3;
        for (int i = 0; i < rolls; i++) {
            if (random.nextDouble() < bonusChance) {
                switch (type) {
                    case TYPE_A -> {
                        // Within a passed check the three effects are drawn separately, at 1/2,
                        // 1/2 and 0.35.
                        if (random.nextBoolean()) player.method_6092(new class_1293(class_1294.field_5910, 240, 6));
                        if (random.nextBoolean()) player.method_6092(new class_1293(class_1294.field_5904, 240, 6));
                        if (random.nextFloat() < 0.35f) player.method_6092(new class_1293(class_1294.field_5917, 300, 5));
                    }
                    case TYPE_B -> {
                        if (random.nextBoolean()) player.method_6092(new class_1293(class_1294.field_5924, 200, 5));
                        if (random.nextBoolean()) player.method_6092(new class_1293(class_1294.field_5898, 2400, 8));
                        if (random.nextFloat() < 0.35f) player.method_6092(new class_1293(class_1294.field_5907, 400, 4));
                    }
                    case TYPE_C -> {
                        if (random.nextBoolean()) player.method_6092(new class_1293(class_1294.field_5926, 1200, 3));
                        if (random.nextBoolean()) player.method_6092(new class_1293(class_1294.field_5905, 400, 0));
                        if (random.nextFloat() < 0.35f) player.method_6092(new class_1293(class_1294.field_5925, 3200, 0));
                    }
                }
            }

            if (random.nextDouble() < 0.45) {
                // All six values from nextInt(6) have a case, each with chance 1/6.
                int pick = random.nextInt(6);
                switch (pick) {
                    case 0 -> player.method_6092(new class_1293(class_1294.field_5920, 120, 3));
                    case 1 -> player.method_6092(new class_1293(class_1294.field_5909, 300, 4));
                    case 2 -> player.method_6092(new class_1293(class_1294.field_5901, 400, 4));
                    case 3 -> player.method_6092(new class_1293(class_1294.field_5903, 500, 3));
                    case 4 -> player.method_6092(new class_1293(class_1294.field_5919, 160, 0));
                    case 5 -> player.method_6092(new class_1293(class_1294.field_38092, 240, 0));
                }
            }
        }
    }

    // NBT 读写：偏向
    private int getBuffBias(class_1799 stack) {
        // A stack without the key reads as 0, so fresh stacks and those from createSerum start
        // without bias.
        class_9279 nbtC = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtC.method_57461();
        return nbt.method_10550(BUFF_BIAS_KEY).orElse(0);
    }

    private void setBuffBias(class_1799 stack, int value) {
        class_9279 nbtC = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtC.method_57461();
        nbt.method_10569(BUFF_BIAS_KEY, value);
        // The edited compound is stored back as a new component value; without this step the
        // raised bias would not reach the stack.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    // 设定物品使用时间
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // Use time in ticks, so a drink takes 1.6 seconds.
        return MAX_USE_TIME;
    }

    // 设定物品使用时的动作（饮用动画）
    @Override
    public class_1839 method_7853(class_1799 stack) {
        // Selects the drinking action for the use animation.
        return class_1839.field_8946;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Base tooltip lines come first, then the description, type and effects lines, and the two
        // warnings only when the tooltip type's method_8035 returns true.
        super.method_67187(stack, context, displayComponent, textConsumer, type);

        textConsumer.accept(class_2561.method_43471("item.parallax-roulette-fyj523kj.pelvovex.tooltip")
                .method_27695(class_124.field_1064, class_124.field_1056));

        // 显示血清类型
        // Read only, so the client stores no type of its own; the type is rolled when it is drunk.
        String serumType = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461()
                .method_10558(SERUM_TYPE_KEY).orElse("");
        class_5250 typeText = switch (serumType) {
            case TYPE_A -> class_2561.method_43471("item.parallax-roulette-fyj523kj.pelvovex.type_a")
                    .method_27692(class_124.field_1075);
            case TYPE_B -> class_2561.method_43471("item.parallax-roulette-fyj523kj.pelvovex.type_b")
                    .method_27692(class_124.field_1061);
            case TYPE_C -> class_2561.method_43471("item.parallax-roulette-fyj523kj.pelvovex.type_c")
                    .method_27692(class_124.field_1060);
            // Covers a stack with no stored type yet, and stored strings outside the three
            // constants, such as a value passed to createSerum.
            default -> class_2561.method_43470("Unknown Type").method_27692(class_124.field_1080);
        };
        textConsumer.accept(typeText);

        textConsumer.accept(class_2561.method_43471("item.parallax-roulette-fyj523kj.pelvovex.effects")
                .method_27692(class_124.field_1054));

        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43471("item.parallax-roulette-fyj523kj.pelvovex.warning1")
                    .method_27692(class_124.field_1065));
            textConsumer.accept(class_2561.method_43471("item.parallax-roulette-fyj523kj.pelvovex.warning2")
                    .method_27695(class_124.field_1079, class_124.field_1067));
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, whatever its stored data.
        return true;
    }

    // NBT 存储和读取
    private String getSerumType(class_1799 stack) {
        // 先尝试从 NBT 读取
        class_9279 nbtComponent = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComponent.method_57461();

        // Only a missing key triggers a roll; each of the three types has chance 1/3, and the
        // result is saved to the stack before returning so it is not rolled again.
        if (!nbt.method_10545(SERUM_TYPE_KEY)) {
            // 如果没有血清类型，随机生成一个
            String[] types = {TYPE_A, TYPE_B, TYPE_C};
            String randomType = types[new Random().nextInt(types.length)];
            nbt.method_10582(SERUM_TYPE_KEY, randomType);
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            return randomType;
        }

        // A stored value is returned as it is, even if it is not one of the three constants; the
        // TYPE_A fallback applies only when the read yields no string.
        return nbt.method_10558(SERUM_TYPE_KEY).orElse(TYPE_A);
    }

    // 静态方法用于创建不同类型的血清
    public static class_1799 createSerum(class_1792 item, String serumType) {
        // Builds a new single-item stack whose custom data holds only the given type string,
        // unchecked; the bias is absent and so reads as 0, and a string outside the three
        // constants gets no type effects when drunk.
        class_1799 stack = new class_1799(item);
        class_2487 nbt = new class_2487();
        nbt.method_10582(SERUM_TYPE_KEY, serumType);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }
}
