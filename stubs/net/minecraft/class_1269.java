// Stand-in for Minecraft's action result: only the one the mod returns.
package net.minecraft;

public enum class_1269 {
	field_5812
}
