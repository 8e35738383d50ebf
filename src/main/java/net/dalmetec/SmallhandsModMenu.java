/*
 * Gives Mod Menu a factory that builds a SmallhandsConfigScreen, passing in the screen to return
 * to as its parent.
 */
package net.dalmetec;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SmallhandsModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SmallhandsConfigScreen::new;
    }
}
