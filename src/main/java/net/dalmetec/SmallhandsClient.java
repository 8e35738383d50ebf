/*
 * Loads the Smallhands config when the client initializes, creating the file from defaults if it
 * is missing.
 */
package net.dalmetec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SmallhandsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        SmallhandsConfig.load();
    }
}
