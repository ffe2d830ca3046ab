// Stand-in for Minecraft's PlayerEntity (host class): the base of the server player.
package net.minecraft;

public abstract class class_1657 {
}
