// Stand-in for Minecraft's NBT list.
package net.minecraft;

import java.util.ArrayList;
import java.util.Optional;

public class class_2499 extends ArrayList<Object> {
	public Optional<class_2487> method_10602(int index) {
		// Out-of-range index throws here; Minecraft returns empty.
		return get(index) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
	}

	public class_2499 copy() {
		class_2499 copy = new class_2499();
		forEach(value -> copy.add(class_2487.copyOf(value)));
		return copy;
	}
}
