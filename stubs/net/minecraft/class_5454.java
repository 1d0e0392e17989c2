// Stand-in for Minecraft's teleport target: where method_5731 moves an entity, and what runs after.
package net.minecraft;

import java.util.function.Consumer;

public record class_5454(class_3218 world, class_243 pos, class_243 velocity, float yaw, float pitch, Consumer<class_1297> after) {
	public static final Consumer<class_1297> field_52245 = entity -> {
	};
}
