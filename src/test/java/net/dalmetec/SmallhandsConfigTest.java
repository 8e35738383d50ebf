/*
 * Checks how SmallhandsConfig.load reads config/smallhands.json, which FILE names relative to the
 * working directory and StartTest also uses. Out-of-range values must come back clamped, and an
 * empty or unparsable file must leave settings installed through set in place.
 */
package net.dalmetec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

class SmallhandsConfigTest {
    static final Path FILE = Paths.get("config", "smallhands.json");

    static void write(String text) throws Exception {
        // Files.writeString makes no parent folders, and the config folder may be missing on a
        // first run.
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, text);
    }

    @Test
    void valuesOutOfRangeLoadClamped() throws Exception {
        // Traced bounds: scale 9 gives 1.5 and, below, 0 gives 0.05; xOffset -5 gives -2 and
        // yOffset 3 gives 2, while 0.25 lies inside the range and stays.
        write("{\"scale\": 9, \"xOffset\": -5, \"yOffset\": 3, \"zOffset\": 0.25}");
        SmallhandsConfig.load();
        SmallhandsConfig.Data cfg = SmallhandsConfig.get();
        assertEquals(1.5f, cfg.scale);
        assertEquals(-2.0f, cfg.xOffset);
        assertEquals(2.0f, cfg.yOffset);
        assertEquals(0.25f, cfg.zOffset);
        write("{\"scale\": 0}");
        SmallhandsConfig.load();
        assertEquals(0.05f, SmallhandsConfig.get().scale);
    }

    @Test
    void emptyOrBrokenFileKeepsTheSettings() throws Exception {
        SmallhandsConfig.Data cfg = new SmallhandsConfig.Data();
        cfg.scale = 0.3f;
        SmallhandsConfig.set(cfg);
        for (String text : new String[] {"", "not json {"}) {
            write(text);
            SmallhandsConfig.load();
            assertEquals(cfg, SmallhandsConfig.get());
            assertEquals(0.3f, cfg.scale);
        }
    }
}
