/*
 * Builds an editing screen for the live config: four sliders for scale and the three offsets, two
 * on/off buttons for the flags, and Done and Cancel buttons. Each control writes straight into the
 * Data object from SmallhandsConfig.get and saves to disk on every change, so edits take effect at
 * once. A copy taken in method_25426 lets Cancel bring back the earlier values, and Done keeps the
 * edits.
 */
package net.dalmetec;

import java.util.Locale;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SmallhandsConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * A snapshot of the settings from when the widgets were built. Cancel installs this object
     * itself as the live Data.
     */
    private SmallhandsConfig.Data backup;

    public SmallhandsConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Smallhands"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        SmallhandsConfig.Data cfg = SmallhandsConfig.get();
        // A new Data with copied fields is needed because cfg is the live object the controls
        // change. Keeping only a reference would make Cancel restore the edited values.
        backup = new SmallhandsConfig.Data();
        backup.scale = cfg.scale;
        backup.xOffset = cfg.xOffset;
        backup.yOffset = cfg.yOffset;
        backup.zOffset = cfg.zOffset;
        backup.affectItem = cfg.affectItem;
        backup.affectArm = cfg.affectArm;

        // Controls sit in a 310-wide column centred on half of field_22789. They start at y 40,
        // and each slider row moves down 24.
        int centerX = this.field_22789 / 2;
        int y = 40;

        // Scale
        FloatSlider scaleSlider = new FloatSlider(centerX - 155, y, 310, 20, "Scale", 0.05f, 1.5f, 0.01f, cfg.scale, v -> { cfg.scale = v; SmallhandsConfig.save(); });
        this.method_37063(scaleSlider);
        y += 24;
        // X Offset
        FloatSlider xSlider = new FloatSlider(centerX - 155, y, 310, 20, "X Offset", -0.5f, 0.5f, 0.005f, cfg.xOffset, v -> { cfg.xOffset = v; SmallhandsConfig.save(); });
        this.method_37063(xSlider);
        y += 24;
        // Y Offset
        FloatSlider ySlider = new FloatSlider(centerX - 155, y, 310, 20, "Y Offset", -0.5f, 0.5f, 0.005f, cfg.yOffset, v -> { cfg.yOffset = v; SmallhandsConfig.save(); });
        this.method_37063(ySlider);
        y += 24;
        // Z Offset
        FloatSlider zSlider = new FloatSlider(centerX - 155, y, 310, 20, "Z Offset", -0.5f, 0.5f, 0.005f, cfg.zOffset, v -> { cfg.zOffset = v; SmallhandsConfig.save(); });
        this.method_37063(zSlider);
        y += 30;

        // Toggles
        class_4185 itemToggle = class_4185.method_46430(toggle("Affect Item", cfg.affectItem), b -> {
            // Flips the flag on the live Data, relabels the button through toggle so its text
            // matches the new state, then saves.
            cfg.affectItem = !cfg.affectItem;
            b.method_25355(toggle("Affect Item", cfg.affectItem));
            SmallhandsConfig.save();
        }).method_46434(centerX - 155, y, 150, 20).method_46431();
        class_4185 armToggle = class_4185.method_46430(toggle("Affect Arm", cfg.affectArm), b -> {
            cfg.affectArm = !cfg.affectArm;
            b.method_25355(toggle("Affect Arm", cfg.affectArm));
            SmallhandsConfig.save();
        }).method_46434(centerX + 5, y, 150, 20).method_46431();
        this.method_37063(itemToggle);
        this.method_37063(armToggle);
        y += 28;

        // Done & Cancel
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> class_310.method_1551().method_1507(parent))
            .method_46434(centerX - 155, y, 150, 20).method_46431());
        // Replaces the live Data with the backup through set, which clamps it. Saving again makes
        // the file lose the edits that were saved along the way too.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), b -> {
            // restore backup
            SmallhandsConfig.set(backup);
            SmallhandsConfig.save();
            class_310.method_1551().method_1507(parent);
        }).method_46434(centerX + 5, y, 150, 20).method_46431());
    }

    /**
     * Gives labels such as "Affect Arm: OFF".
     */
    private static class_2561 toggle(String label, boolean on) {
        return class_2561.method_43470(label + ": " + (on ? "ON" : "OFF"));
    }

    @Environment(EnvType.CLIENT)
    private static final class FloatSlider extends class_357 {
        private final String label;
        private final float min;
        private final float max;
        private final float step;
        private final Consumer<Float> onChange;

        /**
         * Maps the float range min..max onto field_22753 in 0..1 and reports each value change
         * through onChange.
         */
        FloatSlider(int x, int y, int w, int h, String label, float min, float max, float step, float initial, Consumer<Float> onChange) {
            super(x, y, w, h, class_2561.method_43473(), 0.0);
            this.label = label;
            this.min = min;
            this.max = max;
            this.step = step;
            this.onChange = onChange;
            // initialize internal value (normalized 0..1)
            setValueFromFloat(initial);
            // Calls the override below so the label shows the initial value.
            this.method_25346();
        }

        private void setValueFromFloat(float v) {
            float clamped = clamp(v);
            // For the range -0.5..0.5, an offset of 0.1 becomes (0.1 + 0.5) / 1.0 = 0.6.
            this.field_22753 = (clamped - this.min) / (this.max - this.min);
        }

        private float getFloatValue() {
            // For scale, a field_22753 of 0.41 gives 0.05 + 0.41 × 1.45 = 0.6445. That is 64.45
            // steps, which rounds to 64, so the result is about 0.64. Snapping counts steps from
            // zero, not from min, and the result is clamped again in case rounding lands outside
            // the bounds.
            float raw = (float) (this.min + this.field_22753 * (this.max - this.min));
            // snap to step
            float snapped = Math.round(raw / step) * step;
            return clamp(snapped);
        }

        @Override
        protected void method_25344() {
            float v = getFloatValue();
            // onChange is the lambda for this slider. It writes one field of the live Data and
            // saves.
            onChange.accept(v);
            // keep DATA clamped too
            SmallhandsConfig.get().clamp();
        }

        @Override
        protected void method_25346() {
            // Locale.ROOT keeps the decimal separator a dot whatever the system locale is.
            this.method_25355(class_2561.method_43470(label + ": " + String.format(Locale.ROOT, "%.3f", getFloatValue())));
        }

        private float clamp(float v) {
            return Math.max(min, Math.min(max, v));
        }
    }
}
