// Stand-in for Minecraft's entity type: only its name (method_5897).
package net.minecraft;

public record EntityType(class_2561 method_5897) {
}
