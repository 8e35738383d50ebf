// Stand-in for Minecraft's game client: it shows one screen at a time.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    /**
     * The screen shown, or null for none.
     */
    public class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen == null) return;
        // A scaled window width; the screen lays its widgets out anew each time it is shown.
        screen.field_22789 = 427;
        screen.widgets.clear();
        screen.method_25426();
    }
}
