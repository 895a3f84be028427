/*
 * Defines the one client-to-server sell request and carries it out on the server.
 * registerServerHandlers must run during initialization to register the payload type and its
 * receiver. The receiver passes slot and amount to handleSellItem on the server thread, which
 * checks them, prices the stack through QuavoNiaPrices, removes the items and grants the XP.
 */
package com.quavonia;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public class QuavoNiaNetwork {

    public static final class_2960 SELL_ITEM_ID = class_2960.method_60655(QuavoNiaMod.MOD_ID, "sell_item");
    public static final class_8710.class_9154<SellItemPayload> SELL_ITEM = new class_8710.class_9154<>(SELL_ITEM_ID);

    /**
     * The codec writes slot and then amount as ints, and reads them back into the constructor in
     * that same order.
     */
    public record SellItemPayload(int slot, int amount) implements class_8710 {
        public static final class_9139<class_2540, SellItemPayload> CODEC = class_9139.method_56435(
                class_9135.field_49675, SellItemPayload::slot,
                class_9135.field_49675, SellItemPayload::amount,
                SellItemPayload::new
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return SELL_ITEM;
        }
    }

    public static void registerServerHandlers() {
        PayloadTypeRegistry.playC2S().register(SELL_ITEM, SellItemPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(SELL_ITEM, (payload, context) -> {
            class_3222 player = context.player();
            context.server().execute(() -> handleSellItem(player, payload.slot(), payload.amount()));
        });
    }

    private static void handleSellItem(class_3222 player, int slot, int amount) {
        // The slot comes from the client, so it is bounds-checked against the inventory size
        // before any lookup.
        if (slot < 0 || slot >= player.method_31548().method_5439()) return;

        class_1799 stack = player.method_31548().method_5438(slot);
        if (stack.method_7960()) return;

        // Clamps to the current stack, so a request for 16 on a stack of 5 sells 5; a zero or
        // negative amount stops here.
        int toSell = Math.min(amount, stack.method_7947());
        if (toSell <= 0) return;

        int xpPerItem = QuavoNiaPrices.getXpValue(stack);
        if (xpPerItem <= 0) {
            player.method_64398(class_2561.method_43470("\u00a7cThis item cannot be sold!"));
            return;
        }

        // Example: 5 items at 8 XP each give 40 XP.
        int totalXp = xpPerItem * toSell;
        stack.method_7934(toSell);
        player.method_7255(totalXp);

        player.method_64398(class_2561.method_43470("\u00a7a+" + totalXp + " XP \u00a77for \u00a7f" + toSell + "x item"));
    }
}
