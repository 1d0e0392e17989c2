/*
 * Registers one item with a maximum stack size of one under the mod's namespace when the mod
 * initializes, keeps it in a static field, and hooks an item-group event that adds that item to
 * the group's entries. registerItem applies the registry key to the settings, builds the item
 * through the given factory and returns the registered instance so the caller can store it.
 */
package tordetec;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tordetec.item.ThePrisonRealmItem;

public class ThePrisonRealm implements ModInitializer {
	/**
	 * Serves both as the logger name and as the namespace of the item id; the tooltip translation
	 * keys in ThePrisonRealmItem spell out this same string, so the two must change together.
	 */
	public static final String MOD_ID = "the-prison-realm-d7duepq3";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Null until onInitialize assigns it.
	 */
	public static class_1792 THE_PRISON_REALM_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing The Prison Realm Mod!");

		// Register The Prison Realm item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "tordetec");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// This must run before the group listener below fires, because that listener reads
		// THE_PRISON_REALM_ITEM when the entries are built.
		THE_PRISON_REALM_ITEM = registerItem(itemKey, settings -> new ThePrisonRealmItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add item to its item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register((FabricItemGroupEntries entries) -> {
			entries.method_45421(THE_PRISON_REALM_ITEM);
		});
	}

	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		T item = factory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
