// Stand-in for Minecraft's screen: it keeps its title, width and widgets, and draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<Object> widgets = new ArrayList<>();
    protected int field_22789;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }
}
