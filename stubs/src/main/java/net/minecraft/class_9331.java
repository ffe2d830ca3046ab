// Stand-in for Minecraft's ComponentType (host class): the key of a stack's data component.
package net.minecraft;

public final class class_9331<T> {
}
