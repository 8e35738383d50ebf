// Stand-in for Minecraft's type of an item stack; the start passes a plain one.
package net.minecraft;

public class class_1799 {
}
