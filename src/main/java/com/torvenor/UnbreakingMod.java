/*
 * Serves as the mod entry point: when the loader initializes the mod, it writes one welcome line
 * to a logger named after the mod ID.
 */
package com.torvenor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnbreakingMod implements ModInitializer {
    public static final String MOD_ID = "unbreaking";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[Unbreaking] ¡Bienvenido! Mod Unbreaking activado por ExampleDev. Todos los items usables tienen durabilidad infinita.");
    }
}
