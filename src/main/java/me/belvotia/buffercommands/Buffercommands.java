/*
 * Entry point for the shared side of the mod; its initializer does no setup.
 */
package me.belvotia.buffercommands;

import net.fabricmc.api.ModInitializer;

public class Buffercommands implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
