// Stand-in for Minecraft's equipment slot: only the main hand.
package net.minecraft;

public enum class_1304 {
	MAINHAND
}
