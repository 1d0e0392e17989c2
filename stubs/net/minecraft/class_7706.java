// Stand-in for Minecraft's creative item groups: only the key of the group the mod adds to.
package net.minecraft;

public class class_7706 {
	public static final class_5321<Object> field_41060 = new class_5321<>(null, class_2960.method_60655("minecraft", "field_41060"));
}
