// Stand-in for Minecraft's entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final UUID uuid = UUID.randomUUID();
	private final EntityType type;
	private class_1937 world;
	private class_243 pos;
	private class_243 velocity = new class_243(0, 0, 0);
	private float yaw;
	private float pitch;

	public class_1297(class_1937 world, String name, class_243 pos) {
		type = new EntityType(class_2561.method_43470(name));
		this.world = world;
		this.pos = pos;
		if (world instanceof class_3218 serverWorld) {
			serverWorld.entities.put(uuid, this);
		}
	}

	/**
	 * Moves and returns this same object. The game, when the world changes, creates a new entity
	 * in the target world and removes this one.
	 */
	public class_1297 method_5731(class_5454 target) {
		if (world instanceof class_3218 serverWorld) {
			serverWorld.entities.remove(uuid);
		}
		world = target.world();
		pos = target.pos();
		velocity = target.velocity();
		yaw = target.yaw();
		pitch = target.pitch();
		target.world().entities.put(uuid, this);
		target.after().accept(this);
		return this;
	}

	public class_1937 method_37908() {
		return world;
	}

	public UUID method_5667() {
		return uuid;
	}

	public EntityType method_5864() {
		return type;
	}

	public class_243 method_19538() {
		return pos;
	}

	public double method_23317() {
		return pos.x();
	}

	public double method_23318() {
		return pos.y();
	}

	public double method_23321() {
		return pos.z();
	}

	public class_243 method_18798() {
		return velocity;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}
}
