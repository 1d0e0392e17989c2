// Stand-in for Minecraft's server world: its server, its key and its entities by UUID.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_3218 extends class_1937 {
	final Map<UUID, class_1297> entities = new HashMap<>();
	private final GameServer server;
	public final class_5321<class_1937> key;

	public class_3218(GameServer server, class_5321<class_1937> key) {
		super(false);
		this.server = server;
		this.key = key;
	}

	public GameServer method_8503() {
		return server;
	}

	public class_1297 method_66347(UUID uuid) {
		return entities.get(uuid);
	}
}
