// Stand-in for the game: a server with an overworld, a nether and one player, played from a console.
package net.minecraft;

import java.io.*;
import java.util.*;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class GameServer {
	public final Map<class_5321<class_1937>, class_3218> worlds = new HashMap<>();
	private final Map<String, class_1297> entities = new HashMap<>();
	public final class_1657 player;

	public GameServer() {
		worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179));
		worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180));
		player = new class_1657(method_3847(class_1937.field_25179), "Player", new class_243(0, 64, 0));
		entities.put("Player", player);
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return worlds.get(key);
	}

	// The time goes on in every world, then the held stack gets its inventory tick.
	public void tick() {
		worlds.values().forEach(world -> world.time++);
		// Only the held stack is ticked here, while the game ticks every stack in the player's
		// inventory.
		class_1799 stack = player.mainHand;
		if (stack.method_7909() != null) {
			stack.method_7909().method_7888(stack, (class_3218) player.method_37908(), player, class_1304.MAINHAND);
		}
	}

	public static void main(String[] args) throws IOException {
		System.out.println("Group " + class_7706.field_41060.id() + ": " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fire());
		GameServer server = new GameServer();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.isBlank()) {
				try {
					server.run(line.trim().split("\\s+"));
				} catch (ArrayIndexOutOfBoundsException e) {
					System.out.println("Error: missing argument");
				} catch (IllegalArgumentException e) {
					System.out.println("Error: " + e.getMessage());
				}
			}
		}
	}

	private void run(String[] words) {
		switch (words[0]) {
			case "give" -> {
				player.mainHand = new class_1799(found(class_7923.field_41178.get(words[1]), "unknown item " + words[1]));
				System.out.println("Gave " + words[1]);
			}
			case "summon" -> {
				class_3218 world = (class_3218) player.method_37908();
				class_243 at = new class_243(player.method_23317() + 2, player.method_23318(), player.method_23321());
				boolean object = words.length > 2 && words[2].equals("object");
				entities.put(words[1], object ? new class_1297(world, words[1], at) : new class_1309(world, words[1], at));
				System.out.println("Summoned " + words[1]);
			}
			case "attack" -> player.attack(entity(words[1]));
			case "use" -> held().method_7836(player.method_37908(), player, class_1268.field_5808);
			case "tick" -> {
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
					tick();
				}
				System.out.println("Time is " + player.method_37908().method_8510());
			}
			case "tooltip" -> {
				boolean advanced = words.length > 1 && words[1].equals("advanced");
				held().method_67187(player.mainHand, new class_1792.class_9635(), new class_10712(), text -> System.out.println(text.getString()), new class_1836(advanced));
				System.out.println("Glint: " + held().method_7886(player.mainHand));
			}
			case "where" -> {
				class_1297 entity = entity(words[1]);
				System.out.printf("%s is in %s at %.1f %.1f %.1f%n", words[1], ((class_3218) entity.method_37908()).key.id(), entity.method_23317(), entity.method_23318(), entity.method_23321());
			}
			default -> throw new IllegalArgumentException("unknown command " + words[0]);
		}
	}

	private class_1792 held() {
		return found(player.mainHand.method_7909(), "the main hand is empty");
	}

	private class_1297 entity(String name) {
		return found(entities.get(name), "unknown entity " + name);
	}

	private static <T> T found(T value, String error) {
		if (value == null) {
			throw new IllegalArgumentException(error);
		}
		return value;
	}
}
