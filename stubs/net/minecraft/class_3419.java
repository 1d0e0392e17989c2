// Stand-in for Minecraft's sound categories: only the ones the mod uses.
package net.minecraft;

public enum class_3419 {
	field_15248, field_15251
}
