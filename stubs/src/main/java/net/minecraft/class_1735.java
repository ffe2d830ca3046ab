// Stand-in for Minecraft's Slot (host class): a type only.
package net.minecraft;

public class class_1735 {
}
