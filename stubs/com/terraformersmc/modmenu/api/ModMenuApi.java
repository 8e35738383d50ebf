// Stand-in for Mod Menu's entrypoint: its config button asks it for a factory.
package com.terraformersmc.modmenu.api;

/**
 * Abstract here; in Mod Menu this method has a default that gives no screen.
 */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
