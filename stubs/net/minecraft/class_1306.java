// Stand-in for Minecraft's type of the arm, left or right; the start passes a plain one.
package net.minecraft;

public class class_1306 {
}
