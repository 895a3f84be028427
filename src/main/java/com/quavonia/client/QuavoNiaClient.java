/*
 * Client entry point that registers a shop key binding, with V as the default key, and checks that
 * binding at the end of every client tick to open the shop screen.
 */
package com.quavonia.client;

import com.quavonia.QuavoNiaMod;
import com.quavonia.client.screen.QuavoNiaScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class QuavoNiaClient implements ClientModInitializer {

    /**
     * Assigned once in onInitializeClient and read by the tick listener, so it is null until
     * client initialization has run.
     */
    public static class_304 openShopKey;

    /** Key binding category of the mod. */
    public static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
            class_2960.method_60655(QuavoNiaMod.MOD_ID, "quavonia"));

    @Override
    public void onInitializeClient() {
        openShopKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.quavonia.open",
                class_3675.class_307.field_1668,
                86, // V
                CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops until the binding reports no more presses, so several presses within one tick
            // are all consumed.
            while (openShopKey.method_1436()) {
                // The shop opens only when a player is present and no other screen is showing.
                if (client.field_1724 != null && client.field_1755 == null) {
                    class_310.method_1551().method_1507(new QuavoNiaScreen());
                }
            }
        });

        QuavoNiaMod.LOGGER.info("XP Shop client initialized. Press [V] to open!");
    }
}
