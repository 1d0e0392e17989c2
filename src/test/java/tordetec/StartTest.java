/*
 * Starts net.fabricmc.loader.Main in a new JVM with this test's class path and types a script of
 * console commands into it. It then matches every line the child prints, errors included, against
 * the expected lines.
 */
package tordetec;

import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.io.OutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

// The stand-in loader starts the mod in a child JVM (Mixin boots once a JVM), played through the console.
class StartTest {
	@Test
	void startsAndCapturesByAttack() throws Exception {
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Main").redirectErrorStream(true).start();
		// Closing the child's input ends its command loop, so the process exits and readAllBytes
		// below can return.
		try (OutputStream in = game.getOutputStream()) {
			in.write(String.join("\n", "summon Cow", "attack Cow", "give x", "give the-prison-realm-d7duepq3:tordetec", "summon Boat object", "attack Boat",
					"attack Cow", "where Cow", "summon Pig", "attack Pig", "tick", "tooltip", "use").getBytes());
		}
		// Each expected line matches either exactly or as a regular expression, and ">> >>" skips
		// lines until the next one matches. The Pig lines show that a refused capture still lets
		// the attack through.
		assertLinesMatch(List.of(".* Initializing The Prison Realm Mod!", ".* The Prison Realm Mod Client Initializer loaded.",
				"Group minecraft:field_41060: \\[the-prison-realm-d7duepq3:tordetec\\]", "Summoned Cow", "Player attacks Cow", "Error: unknown item x", ">> >>",
				"Player attacks Boat", "[chat] Cow has been sealed in The Prison Realm!", ">> >>", "Cow is in minecraft:the_nether at .*",
				">> >>", "[action bar] The Prison Realm is recharging... (120s)", "Player attacks Pig", "Time is 1", ">> >>", "Imprisoned: 1", "Glint: true",
				"[chat] Released 1 entities from The Prison Realm!", ">> >>"), new String(game.getInputStream().readAllBytes()).lines().toList());
	}
}
