// Stand-in for Fabric Loader's client entrypoint: the start calls it once, before any screen or render.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
