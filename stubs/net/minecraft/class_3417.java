// Stand-in for Minecraft's sound events: only the one the mod plays.
package net.minecraft;

public enum class_3417 {
	field_14879
}
