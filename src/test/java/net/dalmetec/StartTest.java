/*
 * Runs the whole client start as a player would: start feeds command lines to standard input, runs
 * Main.main and returns what it printed, and file reads back the settings file. Before each test
 * the file is deleted, the settings reset and the shown screen cleared, so every test begins as a
 * first start.
 */
package net.dalmetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Through the start as the README runs it: commands in, printed lines and the settings file out.
 */
class StartTest {
    @BeforeEach
    void firstStart() throws Exception {
        Files.deleteIfExists(SmallhandsConfigTest.FILE);
        SmallhandsConfig.set(new SmallhandsConfig.Data());
        // The client is one static instance that outlives each start, so a screen left open by
        // another test would still take the commands.
        class_310.method_1551().method_1507(null);
    }

    static String start(String commands) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return printed.toString();
    }

    static JsonObject file() throws Exception {
        return JsonParser.parseString(Files.readString(SmallhandsConfigTest.FILE)).getAsJsonObject();
    }

    @Test
    void clientStartWritesTheDefaults() throws Exception {
        start("");
        JsonObject file = file();
        assertEquals(0.6f, file.get("scale").getAsFloat());
        for (String offset : new String[] {"xOffset", "yOffset", "zOffset"}) {
            assertEquals(0.0f, file.get(offset).getAsFloat());
        }
        assertTrue(file.get("affectItem").getAsBoolean() && file.get("affectArm").getAsBoolean());
    }

    @Test
    void settingsScreenSavesAndCancelUndoes() throws Exception {
        String printed = start("open\nslide 0 0.5\nclick 5\n");
        assertTrue(printed.contains("0: Scale: 0.780"), printed);
        assertTrue(printed.contains("5: Affect Arm: OFF"), printed);
        // The file already holds the edits before any closing button is pressed.
        assertEquals(0.78f, file().get("scale").getAsFloat());
        assertEquals(false, file().get("affectArm").getAsBoolean());

        // No open here: click 7 hits the screen left open by the previous start and closes it,
        // leaving no screen, after which the file and the loaded settings hold the defaults again.
        assertTrue(start("click 7\n").endsWith("no screen\n"));
        assertEquals(0.6f, file().get("scale").getAsFloat());
        assertEquals(true, file().get("affectArm").getAsBoolean());
        assertEquals(0.6f, SmallhandsConfig.get().scale);

        start("open\nslide 0 0.5\nclick 6\n");
        assertEquals(0.78f, file().get("scale").getAsFloat());
        assertEquals(0.78f, SmallhandsConfig.get().scale);
    }

    @Test
    void renderShrinksAndShiftsTheItemAndArm() throws Exception {
        assertEquals("item drawn at scale 0.600 0.600 0.600, offset 0.000 0.000 0.000\n"
                + "arm drawn at scale 0.600 0.600 0.600, offset 0.000 0.000 0.000\n"
                + "depth 1\n", start("render\n"));
        SmallhandsConfigTest.write("{\"affectItem\": false, \"xOffset\": 0.5}");
        assertEquals("item drawn at scale 1.000 1.000 1.000, offset 0.000 0.000 0.000\n"
                + "arm drawn at scale 0.600 0.600 0.600, offset 0.300 0.000 0.000\n"
                + "depth 1\n", start("render\n"));
    }
}
