/*
 * Assigns an XP price to an item stack for the shop. A static table, filled once when the class
 * loads, maps item ids to XP per single item. getXpValue looks up the path of the stack's item
 * there; for items not in the table, it derives a price from the item's maximum stack size. The
 * server sale handler and the client screen both call getXpValue, so a price change here alters
 * both what the screen lists and what the server pays.
 */
package com.quavonia;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class QuavoNiaPrices {

    /**
     * Keys are only the path part of the registry id, without namespace, so items whose ids differ
     * only in namespace share one entry. A value of 0 marks an item as unsellable and takes
     * precedence over the fallback, which could otherwise price it above zero.
     */
    private static final Map<String, Integer> PRICES = new HashMap<>();

    static {
        // === BLOCKS 0 XP ===
        // (natural rocks, vegetation)
        set("dirt", 0);
        set("grass_block", 0);
        set("sand", 0);
        set("red_sand", 0);
        set("gravel", 0);
        set("andesite", 0);
        set("diorite", 0);
        set("granite", 0);
        set("netherrack", 0);
        set("bamboo", 0);

        // === ITEMS 0 XP ===
        set("wheat_seeds", 0);
        set("melon_seeds", 0);
        set("pumpkin_seeds", 0);
        set("beetroot_seeds", 0);
        set("snowball", 0);
        set("snow", 0);
        set("snow_block", 0);
        set("experience_bottle", 0);
        set("nether_star", 0);
        set("elytra", 0);
        set("enchanted_golden_apple", 0);
        set("rotten_flesh", 0);

        // === BLOCKS continued ===
        set("cobblestone", 1);
        set("stone", 1);
        set("deepslate", 1);
        set("cobbled_deepslate", 1);
        set("blackstone", 1);
        set("basalt", 1);
        set("end_stone", 1);
        set("flint", 1);
        set("pointed_dripstone", 1);
        set("dripstone_block", 1);
        set("oak_log", 1);
        set("spruce_log", 1);
        set("birch_log", 1);
        set("jungle_log", 1);
        set("acacia_log", 1);
        set("dark_oak_log", 1);
        set("mangrove_log", 1);
        set("cherry_log", 1);
        set("bamboo_block", 1);
        set("oak_planks", 1);
        set("spruce_planks", 1);
        set("birch_planks", 1);
        set("cactus", 1);
        set("sugar_cane", 1);
        set("wheat", 1);
        set("pumpkin", 2);
        set("melon_slice", 1);
        set("apple", 1);
        set("carrot", 1);
        set("potato", 1);
        set("beetroot", 1);
        set("sweet_berries", 1);
        set("glow_berries", 2);
        set("nether_wart", 3);
        set("soul_sand", 1);
        set("soul_soil", 1);
        set("magma_block", 2);
        set("obsidian", 5);
        set("crying_obsidian", 5);

        // === MINERALS ===
        set("charcoal", 0);
        set("coal", 2);
        set("coal_block", 18);
        set("raw_copper", 2);
        set("copper_ingot", 3);
        set("copper_block", 27);
        set("raw_iron", 3);
        set("iron_ingot", 5);
        set("iron_nugget", 1);
        set("iron_block", 45);
        set("raw_gold", 5);
        set("gold_ingot", 8);
        set("gold_nugget", 1);
        set("gold_block", 72);
        set("redstone", 3);
        set("redstone_block", 27);
        set("lapis_lazuli", 4);
        set("lapis_block", 36);
        set("quartz", 5);
        set("quartz_block", 20);
        set("amethyst_shard", 5);
        set("amethyst_block", 40);
        set("diamond", 15);
        set("diamond_block", 135);
        set("emerald", 20);
        set("emerald_block", 180);
        set("ancient_debris", 40);
        set("netherite_scrap", 55);
        set("netherite_ingot", 90);
        set("netherite_block", 810);

        // === MATERIALS ===
        set("ender_pearl", 8);
        set("ender_eye", 14);
        set("purpur_block", 3);
        set("shulker_shell", 25);
        set("chorus_fruit", 3);
        set("popped_chorus_fruit", 4);
        set("bone", 2);
        set("bone_meal", 1);
        set("string", 2);
        set("feather", 2);
        set("leather", 3);
        set("spider_eye", 3);
        set("gunpowder", 4);
        set("blaze_rod", 8);
        set("blaze_powder", 4);
        set("ghast_tear", 12);
        set("magma_cream", 5);
        set("slime_ball", 4);
        set("phantom_membrane", 10);
        set("rabbit_hide", 2);
        set("rabbit_foot", 8);
        set("prismarine_shard", 4);
        set("prismarine_crystals", 5);
        set("nautilus_shell", 10);
        set("heart_of_the_sea", 30);
        set("ink_sac", 2);
        set("glow_ink_sac", 5);
        set("turtle_scute", 8);
        set("armadillo_scute", 6);
        set("breeze_rod", 10);

        // === FOOD ===
        set("beef", 1);
        set("cooked_beef", 3);
        set("porkchop", 1);
        set("cooked_porkchop", 3);
        set("chicken", 1);
        set("cooked_chicken", 2);
        set("mutton", 1);
        set("cooked_mutton", 2);
        set("rabbit", 1);
        set("cooked_rabbit", 2);
        set("cod", 1);
        set("cooked_cod", 2);
        set("salmon", 1);
        set("cooked_salmon", 2);
        set("bread", 2);
        set("baked_potato", 2);
        set("pumpkin_pie", 3);
        set("cookie", 1);
        set("cake", 8);
        set("golden_apple", 15);
        set("golden_carrot", 10);
        set("honey_bottle", 4);
        set("honeycomb", 3);

        // === WOOL ===
        set("white_wool", 2);
        set("orange_wool", 2);
        set("magenta_wool", 2);
        set("light_blue_wool", 2);
        set("yellow_wool", 2);
        set("lime_wool", 2);
        set("pink_wool", 2);
        set("gray_wool", 2);
        set("light_gray_wool", 2);
        set("cyan_wool", 2);
        set("purple_wool", 2);
        set("blue_wool", 2);
        set("brown_wool", 2);
        set("green_wool", 2);
        set("red_wool", 2);
        set("black_wool", 2);

        // === MISC MATERIALS ===
        set("cocoa_beans", 2);
        set("paper", 1);
        set("book", 2);
        set("glass", 1);
        set("clay_ball", 1);
        set("brick", 2);
        set("nether_brick", 2);
        set("prismarine", 3);
        set("sea_lantern", 5);
        set("sponge", 10);
        set("wet_sponge", 8);
        set("ice", 1);
        set("packed_ice", 3);
        set("blue_ice", 6);
        set("moss_block", 2);
        set("rooted_dirt", 1);

        // === REST ===
        set("dragon_breath", 15);
        set("echo_shard", 12);
        set("disc_fragment_5", 8);
    }

    /**
     * Stores one price; a repeated id overwrites the earlier value, since HashMap.put replaces it.
     * Block prices are set by hand rather than derived, e.g. iron_block is 45, which is nine
     * iron_ingot at 5.
     */
    private static void set(String id, int xp) {
        PRICES.put(id, xp);
    }

    /**
     * Returns the XP value for an item based on:
     * 1. Manual price table lookup (fast path for known items)
     * 2. Max stack size heuristic (fallback for unknown items):
     *    - stack 1     → 0 XP  (tools, armor, weapons)
     *    - stack ≤ 16  → 5 XP
     *    - stack other → 1 XP  (blocks, most items)
     */
    public static int getXpValue(class_1799 stack) {
        // Empty stacks are worth nothing, so callers need not check for emptiness first.
        if (stack.method_7960()) return 0;

        // The item is resolved to its registry identifier, and only the path after the namespace
        // is used as the key, matching how the table entries are written.
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String key = id.method_12832();

        // A boxed Integer lets a missing entry (null) be told apart from an explicit 0; an
        // explicit 0 returns 0 here and makes the item unsellable.
        Integer manual = PRICES.get(key);
        if (manual != null) return manual;

        // Only items absent from the table reach the stack-size heuristic.
        return getFallbackXp(stack);
    }

    /**
     * Prices by maximum stack size alone: a limit of 1 gives 0, 2 to 16 gives 5, and anything
     * larger gives 1. Example: an unlisted item stacking to 16 returns 5, and one stacking to 64
     * returns 1.
     */
    private static int getFallbackXp(class_1799 stack) {
        int maxStack = stack.method_7909().method_7882();
        if (maxStack == 1) return 0;           // tools, armor, weapons
        // The test for 1 must come before this one, or single-stack items would be priced at 5.
        if (maxStack <= 16) return 5;          // small stacks
        return 1;                              // normal stackable items (blocks etc.)
    }
}
