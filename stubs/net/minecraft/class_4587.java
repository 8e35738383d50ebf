// Stand-in for Minecraft's pose stack: each entry keeps a scale and an offset, so a draw can be read off it.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

public class class_4587 {
    /**
     * Each entry: scale x, y, z, then offset x, y, z.
     */
    private final Deque<double[]> entries = new ArrayDeque<>();

    public class_4587() {
        entries.push(new double[] {1, 1, 1, 0, 0, 0});
    }

    public void method_22903() {
        entries.push(entries.peek().clone());
    }

    public void method_22909() {
        entries.pop();
    }

    public void method_22905(float x, float y, float z) {
        double[] e = entries.peek();
        e[0] *= x;
        e[1] *= y;
        e[2] *= z;
    }

    public void method_22904(double x, double y, double z) {
        // A move after a scale is scaled too.
        double[] e = entries.peek();
        e[3] += e[0] * x;
        e[4] += e[1] * y;
        e[5] += e[2] * z;
    }

    public int depth() {
        return entries.size();
    }

    @Override
    public String toString() {
        double[] e = entries.peek();
        return String.format(Locale.ROOT, "scale %.3f %.3f %.3f, offset %.3f %.3f %.3f", e[0], e[1], e[2], e[3], e[4], e[5]);
    }
}
