// Stand-in for Fabric API's item group events: the game fires a group's listeners to build its entries.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_5321;

public class ItemGroupEvents {
	private static final Map<class_5321<?>, ItemGroupEvents> EVENTS = new HashMap<>();
	private final List<Consumer<FabricItemGroupEntries>> listeners = new ArrayList<>();

	public static ItemGroupEvents modifyEntriesEvent(class_5321<?> group) {
		return EVENTS.computeIfAbsent(group, key -> new ItemGroupEvents());
	}

	public void register(Consumer<FabricItemGroupEntries> listener) {
		listeners.add(listener);
	}

	public FabricItemGroupEntries fire() {
		// Entries start empty here, without the group's own items that Fabric's entries already
		// hold.
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		listeners.forEach(listener -> listener.accept(entries));
		return entries;
	}
}
