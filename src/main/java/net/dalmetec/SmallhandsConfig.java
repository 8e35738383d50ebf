/*
 * Holds the client settings in one shared Data object and stores them in smallhands.json in the
 * loader's config directory, as pretty-printed JSON written with Gson. set and save clamp the
 * values before they install or write them. load creates a missing file from the current defaults.
 * Read and write errors are printed and swallowed, so the Data already in memory stays in place.
 */
package net.dalmetec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class SmallhandsConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = FabricLoader.getInstance().getConfigDir().resolve("smallhands.json").toFile();

    /**
     * volatile so other threads see a replacement made by set. get returns this live object, and
     * callers can change its fields in place.
     */
    private static volatile Data DATA = new Data();

    private SmallhandsConfig() {}

    public static Data get() {
        return DATA;
    }

    public static void set(Data data) {
        if (data == null) return;
        data.clamp();
        DATA = data;
    }

    public static void load() {
        // A missing file is written from the current values instead of being read.
        if (!FILE.exists()) {
            save();
            return;
        }
        try (Reader reader = new BufferedReader(new FileReader(FILE))) {
            Data read = GSON.fromJson(reader, Data.class);
            // Gson returns null for an empty file, so in that case the current Data is kept.
            if (read != null) {
                set(read);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void save() {
        try {
            // Creates the config directory if needed. The live object is clamped in place before
            // it is written.
            FILE.getParentFile().mkdirs();
            Data cur = get();
            cur.clamp();
            try (Writer writer = new BufferedWriter(new FileWriter(FILE))) {
                GSON.toJson(cur, writer);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Environment(EnvType.CLIENT)
    public static final class Data {
        // Defaults: scale=0.6, no offsets
        public float scale = 0.6f;
        public float xOffset = 0.0f;
        public float yOffset = 0.0f;
        public float zOffset = 0.0f;
        // Which 3D transforms we apply
        public boolean affectItem = true;  // tools/items
        public boolean affectArm = true;   // bare hand models

        /**
         * Keeps scale within 0.05..1.5 and each offset within -2..2. For example, a scale of 3.0
         * becomes 1.5 and an xOffset of -5 becomes -2. The two flags are not changed.
         */
        void clamp() {
            scale = clamp(scale, 0.05f, 1.5f);
            xOffset = clamp(xOffset, -2.0f, 2.0f);
            yOffset = clamp(yOffset, -2.0f, 2.0f);
            zOffset = clamp(zOffset, -2.0f, 2.0f);
        }

        private static float clamp(float v, float min, float max) {
            // A NaN input stays NaN, because Math.min and Math.max both pass NaN through.
            return Math.max(min, Math.min(max, v));
        }
    }
}
