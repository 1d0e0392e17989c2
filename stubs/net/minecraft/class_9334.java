// Stand-in for Minecraft's data component types; each constant is its own component type.
package net.minecraft;

public final class class_9334<T> {
	public static final class_9334<class_9279> field_49628 = new class_9334<>();
}
