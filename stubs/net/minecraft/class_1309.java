// Stand-in for Minecraft's type of a living entity; the start passes a plain one.
package net.minecraft;

public class class_1309 {
}
