// Stand-in for Minecraft's text formatting: only the constants the mod uses.
package net.minecraft;

public enum class_124 {
	field_1054, field_1060, field_1061, field_1063, field_1064, field_1079, field_1080
}
