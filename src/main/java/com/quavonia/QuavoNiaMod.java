/*
 * Entry point for the common side of the mod: on initialization it logs a startup message and
 * registers the server's handling of the sell-item payload.
 */
package com.quavonia;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuavoNiaMod implements ModInitializer {

    public static final String MOD_ID = "quavonia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("XP Shop mod loaded! Created by Jane Sample (sample_user)");
        QuavoNiaNetwork.registerServerHandlers();
    }
}
