// Stand-in for Minecraft's slider: its position runs from 0 to 1; it draws nothing.
package net.minecraft;

public abstract class class_357 {
    protected double field_22753;
    private class_2561 message;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        this.message = message;
        this.field_22753 = value;
    }

    protected abstract void method_25344();

    protected abstract void method_25346();

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /**
     * As the player drags it: the new position is applied, then shown in the label.
     */
    public void drag(double position) {
        field_22753 = Math.max(0.0, Math.min(1.0, position));
        method_25344();
        method_25346();
    }

    @Override
    public String toString() {
        return message.toString();
    }
}
