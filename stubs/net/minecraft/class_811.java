// Stand-in for Minecraft's type of the display context of an item; the start passes a plain one.
package net.minecraft;

public class class_811 {
}
