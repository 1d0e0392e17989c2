// Stand-in for Minecraft's player: one main-hand stack; messages are printed as chat or action-bar lines.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1799 mainHand = new class_1799(null);

	public class_1657(class_1937 world, String name, class_243 pos) {
		super(world, name, pos);
	}

	public class_1799 method_5998(class_1268 hand) {
		return mainHand;
	}

	public class_2561 method_5477() {
		return method_5864().method_5897();
	}

	public void method_7353(class_2561 message, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
	}

	// The normal attack, named as the mod's mixin targets it.
	public void attack(class_1297 target) {
		System.out.println(method_5477().getString() + " attacks " + target.method_5864().method_5897().getString());
	}
}
