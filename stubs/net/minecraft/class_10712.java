// Stand-in for Minecraft's tooltip display component; the mod only passes it on.
package net.minecraft;

public class class_10712 {
}
