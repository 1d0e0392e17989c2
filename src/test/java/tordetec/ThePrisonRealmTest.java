/*
 * Calls the item's hooks directly: each test gets a fresh server, player and zombie, a new stack
 * of the item in hand, and a buffer holding what the game prints. Captures go through
 * imprisonEntity and releases through method_7836 or the held-stack tick. State is read back from
 * the stack's custom data.
 */
package tordetec;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import tordetec.item.ThePrisonRealmItem;

// The item's jobs without the loader; capture by attack, through the mixin, is in StartTest.
class ThePrisonRealmTest {
	static ThePrisonRealmItem item;
	/**
	 * JUnit makes one instance per test, so each world time starts at 0.
	 */
	final GameServer server = new GameServer();
	final class_1657 player = server.player;
	final class_3218 overworld = server.method_3847(class_1937.field_25179);
	final class_1309 zombie = new class_1309(overworld, "Zombie", new class_243(5, 64, 5));
	final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeAll
	static void init() {
		new ThePrisonRealm().onInitialize();
		item = (ThePrisonRealmItem) class_7923.field_41178.get("the-prison-realm-d7duepq3:tordetec");
	}

	ThePrisonRealmTest() {
		player.mainHand = new class_1799(item);
		// Chat, action-bar and sound lines are printed, so they land in out.
		System.setOut(new PrintStream(out, true));
	}

	/**
	 * A copy of the stack's custom data, or an empty compound when none is set; edits to it don't
	 * reach the stack.
	 */
	class_2487 nbt() {
		return player.mainHand.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
	}

	boolean imprison(class_1309 target) {
		return item.imprisonEntity(player.mainHand, target, player);
	}

	String use() {
		// Cleared so that the result holds only this use's output.
		out.reset();
		item.method_7836(overworld, player, class_1268.field_5808);
		return out.toString();
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
	}

	@Test
	void initRegistersTheItemInItsGroup() {
		assertEquals(1, item.maxCount);
		assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).fire());
	}

	@Test
	void useReleasesEveryPrisonerToThePlayer() {
		assertTrue(imprison(zombie));
		assertTrue(use().startsWith("[chat] Released 1 entities from The Prison Realm!\n[sound] field_14879"));
		assertSame(zombie, overworld.method_66347(zombie.method_5667()));
		assertEquals(player.method_19538(), zombie.method_19538());
		assertEquals("[chat] The Prison Realm is empty.\n", use());
	}

	@Test
	void tickReleasesDuePrisonersAtTheOverworldOrigin() {
		tick(1);
		imprison(zombie);
		// Imprisoned at time 1, so the record is due at 6001. Yet at 6019 it is still held, and
		// only the tick to 6020 releases it.
		tick(6018);
		assertTrue(nbt().method_10545("Prisoners"));
		tick(1);
		assertSame(overworld, zombie.method_37908());
		assertEquals(new class_243(0, 100, 0), zombie.method_19538());
		assertFalse(nbt().method_10545("Prisoners"));
	}

	@Test
	void tooltipShowsTheStateAndAdvancedLines() {
		List<String> lines = new ArrayList<>();
		item.method_67187(player.mainHand, null, null, text -> lines.add(text.getString()), new class_1836(false));
		imprison(zombie);
		// The first tooltip is basic and taken before the capture; this one is advanced and taken
		// after it. The advanced list repeats the three basic lines and adds four more from index
		// 6.
		item.method_67187(player.mainHand, null, null, text -> lines.add(text.getString()), new class_1836(true));
		assertEquals(List.of("Seals living entities in the Nether for five minutes", "Attack a living entity to seal it away", "Use to release every prisoner to you"), lines.subList(0, 3));
		assertEquals(lines.subList(0, 3), lines.subList(3, 6));
		assertEquals(List.of("Recharges for 120 seconds after a capture", "Imprisoned: 1", "Cooldown: 120 seconds", "Auto-release: 5 minutes"), lines.subList(6, 10));
	}

	@Test
	void imprisonRecordsTheCaptureAndKeepsTheCooldown() {
		tick(1000);
		assertTrue(imprison(zombie));
		class_2487 record = nbt().method_10554("Prisoners").get().method_10602(0).get();
		assertEquals(zombie.method_5667().toString(), record.method_10558("UUID").get());
		// At time 1000, the release is set 6000 ticks later (five minutes at 20 ticks a second)
		// and the cooldown ends 2400 ticks later (120 seconds).
		assertEquals(List.of(1000L, 7000L, 3400L), List.of(record.method_10537("ImprisonTime").get(), record.method_10537("ReleaseTime").get(), nbt().method_10537("Cooldown").get()));
		class_1309 cow = new class_1309(overworld, "Cow", zombie.method_19538());
		tick(2370);
		out.reset();
		// At 3370, 30 ticks remain and show as 1s, so seconds round down; at 3400 a capture works
		// again.
		assertFalse(imprison(cow));
		assertEquals("[action bar] The Prison Realm is recharging... (1s)\n", out.toString());
		tick(30);
		assertTrue(imprison(cow));
	}

	@Test
	void imprisonNeedsANetherAndAServerWorld() {
		server.worlds.remove(class_1937.field_25180);
		assertFalse(imprison(zombie));
		assertEquals("[chat] The Nether is not accessible!\n", out.toString());
		// A refused capture starts no cooldown.
		assertFalse(nbt().method_10545("Cooldown"));
		out.reset();
		// A world that is not a server world is refused without any message.
		assertFalse(imprison(new class_1309(new class_1937(true), "Ghost", zombie.method_19538())));
		assertEquals("", out.toString());
	}

	@Test
	void recordsWithoutAValidUuidAreKeptByUseAndDroppedByTheTick() {
		class_2487 nbt = new class_2487();
		class_2499 prisoners = new class_2499();
		prisoners.add(new class_2487());
		// A copy of the still empty compound, which is then given a UUID that doesn't parse.
		prisoners.add(nbt.copy());
		prisoners.method_10602(1).get().method_10582("UUID", "not-a-uuid");
		nbt.method_10566("Prisoners", prisoners);
		player.mainHand.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
		// Use counts neither bad record. After the zombie's capture it releases only the zombie
		// and keeps both bad records.
		assertEquals("[chat] The Prison Realm is empty.\n", use());
		assertTrue(imprison(zombie));
		assertTrue(use().startsWith("[chat] Released 1 "));
		assertEquals(2, nbt().method_10554("Prisoners").get().size());
		// At time 20 the tick drops both bad records, and the Prisoners key with them.
		tick(20);
		assertFalse(nbt().method_10545("Prisoners"));
	}
}
