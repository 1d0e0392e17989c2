/*
 * Item that sends a living target to a random spot in the Nether, records it in a list kept in the
 * stack's custom data, and later returns recorded entries either on demand or once their time is
 * up. imprisonEntity stores each teleported target with its release tick and sets a cooldown tick
 * on the same compound. The use handler moves every prisoner it can still find to the user, and
 * the per-tick handler sends expired ones to 0, 100, 0 in the overworld. All three read the
 * compound through getOrCreateNbt and write it back with updateNbt, and they act only on the
 * server side.
 */
package tordetec.item;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5454;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ThePrisonRealmItem extends class_1792 {
    // Timings and NBT keys
    private static final int COOLDOWN_TICKS = 2400; // 120 seconds
    /**
     * 6000 ticks is 5 minutes at 20 per second; it is added to the imprisonment tick to form each
     * entry's ReleaseTime.
     */
    private static final int AUTO_RELEASE_TICKS = 6000; // 5 minutes
    /**
     * Holds the absolute world tick at which recharging ends, not a countdown.
     */
    private static final String COOLDOWN_KEY = "Cooldown";
    /**
     * List of compounds with UUID, X, Y, Z, ImprisonTime and ReleaseTime, written by
     * imprisonEntity.
     */
    private static final String PRISONERS_KEY = "Prisoners";

    public ThePrisonRealmItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server branch acts, and the same result is returned whether or not anything was
        // released.
        class_1799 stack = user.method_5998(hand);

        // Right Click: Release all prisoners
        if (!world.field_9236) {
            class_3218 serverWorld = (class_3218) world;
            class_2487 nbt = getOrCreateNbt(stack);

            if (nbt.method_10545(PRISONERS_KEY)) {
                class_2499 prisoners = nbt.method_10554(PRISONERS_KEY).orElse(new class_2499());
                int released = 0;

                for (int i = 0; i < prisoners.size(); i++) {
                    // Entries that are not compounds come back as null and are skipped; an entry
                    // with a missing or unparsable UUID is also skipped and stays in the list.
                    class_2487 prisonerData = prisoners.method_10602(i).orElse(null);
                    if (prisonerData == null) {
                        continue;
                    }

                    String uuidStr = prisonerData.method_10558("UUID").orElse("");
                    if (!uuidStr.isEmpty()) {
                        UUID prisonerUuid;
                        try {
                            prisonerUuid = UUID.fromString(uuidStr);
                        } catch (IllegalArgumentException e) {
                            // Invalid UUID, skip
                            continue;
                        }
                        // Find and teleport the prisoner
                        class_3218 nether = serverWorld.method_8503().method_3847(class_1937.field_25180);
                        // Prisoners are looked up only in the Nether, so one that has left it is
                        // not found and its entry is kept.
                        if (nether != null) {
                            class_1297 prisoner = nether.method_66347(prisonerUuid);
                            if (prisoner != null) {
                                // Teleport to player location
                                class_1297 teleported = prisoner.method_5731(new class_5454(
                                        serverWorld, user.method_19538(), prisoner.method_18798(),
                                        prisoner.method_36454(), prisoner.method_36455(),
                                        class_5454.field_52245
                                ));
                                if (teleported != null) {
                                    // Decrementing i after the removal makes the next pass read
                                    // the element that slid into this index; removing index 2 of 4
                                    // brings i back to 2 after the loop's increment.
                                    prisoners.remove(i--);
                                    released++;
                                }
                            }
                        }
                    }
                }

                // Clear prisoners list
                if (prisoners.isEmpty()) {
                    // The key is dropped only when no entries remain, so entries that could not be
                    // found or read keep the list present.
                    nbt.method_10551(PRISONERS_KEY);
                }
                updateNbt(stack, nbt);

                // When released is zero the empty message is shown, even if entries are still
                // stored.
                if (released > 0) {
                    user.method_7353(class_2561.method_43470("Released " + released + " entities from The Prison Realm!")
                            .method_27692(class_124.field_1060), false);
                    world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                            class_3417.field_14879, class_3419.field_15248,
                            1.0f, 1.2f);
                } else {
                    user.method_7353(class_2561.method_43470("The Prison Realm is empty.")
                            .method_27692(class_124.field_1080), false);
                }
            } else {
                user.method_7353(class_2561.method_43470("The Prison Realm is empty.")
                        .method_27692(class_124.field_1080), false);
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Returns true only when the teleport produced an entity and the entry was stored; a null
     * target, a client-side target, an active cooldown or a missing Nether all return false
     * without writing the cooldown.
     */
    public boolean imprisonEntity(class_1799 stack, class_1309 target, class_1657 user) {
        if (target == null || target.method_37908().field_9236) {
            return false;
        }

        class_2487 nbt = getOrCreateNbt(stack);
        // The stored cooldown and release ticks are absolute values on this clock of the target's
        // world.
        long currentTime = target.method_37908().method_8510();

        // Check cooldown
        if (nbt.method_10545(COOLDOWN_KEY)) {
            long cooldownEnd = nbt.method_10537(COOLDOWN_KEY).orElse(0L);
            if (currentTime < cooldownEnd) {
                // Integer division truncates: with cooldownEnd 3000 and currentTime 1010, the 1990
                // remaining ticks show as 99s.
                long remaining = (cooldownEnd - currentTime) / 20;
                user.method_7353(class_2561.method_43470("The Prison Realm is recharging... (" + remaining + "s)")
                        .method_27692(class_124.field_1061), true);
                return false;
            }
        }

        class_3218 serverWorld = (class_3218) target.method_37908();
        class_3218 nether = serverWorld.method_8503().method_3847(class_1937.field_25180);

        if (nether == null) {
            user.method_7353(class_2561.method_43470("The Nether is not accessible!")
                    .method_27692(class_124.field_1061), false);
            return false;
        }

        // Random teleport coordinates in the Nether
        double randomX = (Math.random() - 0.5) * 10000;
        double randomY = 50 + Math.random() * 70; // Between 50-120
        double randomZ = (Math.random() - 0.5) * 10000;

        class_243 netherPos = new class_243(randomX, randomY, randomZ);

        // Teleport the entity into the Nether
        class_1297 teleported = target.method_5731(new class_5454(nether, netherPos, target.method_18798(),
                target.method_36454(), target.method_36455(), class_5454.field_52245));

        if (teleported != null) {
            // Store prisoner data
            class_2499 prisoners = nbt.method_10545(PRISONERS_KEY) ?
                    nbt.method_10554(PRISONERS_KEY).orElse(new class_2499()) : new class_2499();

            class_2487 prisonerData = new class_2487();
            // The UUID is what the use and per-tick handlers look up later; X, Y, Z and
            // ImprisonTime are not read anywhere in this class.
            prisonerData.method_10582("UUID", target.method_5667().toString());
            prisonerData.method_10549("X", randomX);
            prisonerData.method_10549("Y", randomY);
            prisonerData.method_10549("Z", randomZ);
            prisonerData.method_10544("ImprisonTime", currentTime);
            // Example: imprisoned at tick 1000 gives ReleaseTime 7000, and the cooldown written
            // below ends at 3400.
            prisonerData.method_10544("ReleaseTime", currentTime + AUTO_RELEASE_TICKS);

            prisoners.add(prisonerData);
            nbt.method_10566(PRISONERS_KEY, prisoners);
            // The cooldown starts only after a successful teleport.
            nbt.method_10544(COOLDOWN_KEY, currentTime + COOLDOWN_TICKS);
            updateNbt(stack, nbt);

            // Feedback
            String targetName = target instanceof class_1657 ?
                    ((class_1657) target).method_5477().getString() :
                    target.method_5864().method_5897().getString();
            user.method_7353(class_2561.method_43470(targetName + " has been sealed in The Prison Realm!")
                    .method_27692(class_124.field_1079), false);
            target.method_37908().method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14879, class_3419.field_15251,
                    1.0f, 0.5f);

            return true;
        }

        return false;
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        // Ticking for a non-player entity does nothing, so only a player's stack ever
        // auto-releases.
        if (!(entity instanceof class_1657)) {
            return;
        }

        class_2487 nbt = getOrCreateNbt(stack);
        long currentTime = world.method_8510();

        // Check for auto-release (every second)
        if (currentTime % 20 != 0) {
            return;
        }

        if (nbt.method_10545(PRISONERS_KEY)) {
            class_2499 prisoners = nbt.method_10554(PRISONERS_KEY).orElse(new class_2499());
            List<Integer> toRemove = new ArrayList<>();

            for (int i = 0; i < prisoners.size(); i++) {
                class_2487 prisonerData = prisoners.method_10602(i).orElse(null);
                if (prisonerData == null) {
                    continue;
                }

                // A missing ReleaseTime reads as 0, so such an entry is due at the first check.
                long releaseTime = prisonerData.method_10537("ReleaseTime").orElse(0L);
                if (currentTime >= releaseTime) {
                    // Auto-release prisoner
                    String uuidStr = prisonerData.method_10558("UUID").orElse("");
                    // Empty or unparsable UUIDs mark the entry for removal without any teleport.
                    if (uuidStr.isEmpty()) {
                        toRemove.add(i);
                        continue;
                    }

                    UUID prisonerUuid;
                    try {
                        prisonerUuid = UUID.fromString(uuidStr);
                    } catch (IllegalArgumentException e) {
                        // Invalid UUID, just remove
                        toRemove.add(i);
                        continue;
                    }
                    class_3218 nether = world.method_8503().method_3847(class_1937.field_25180);
                    if (nether != null) {
                        class_1297 prisoner = nether.method_66347(prisonerUuid);
                        if (prisoner != null) {
                            // Teleport to overworld spawn area
                            class_3218 overworld = world.method_8503().method_3847(class_1937.field_25179);
                            if (overworld != null) {
                                prisoner.method_5731(new class_5454(overworld,
                                        new class_243(0, 100, 0), prisoner.method_18798(),
                                        prisoner.method_36454(), prisoner.method_36455(),
                                        class_5454.field_52245));
                            }
                        }
                    }

                    // The entry is marked even when the prisoner or a dimension was not found, and
                    // the teleport's return value is not checked, so each due entry is dropped
                    // after one attempt.
                    toRemove.add(i);
                }
            }

            // Remove released prisoners
            for (int i = toRemove.size() - 1; i >= 0; i--) {
                // intValue() selects removal by position rather than removal of an Integer object.
                prisoners.remove(toRemove.get(i).intValue());
            }

            if (prisoners.isEmpty()) {
                nbt.method_10551(PRISONERS_KEY);
            } else {
                nbt.method_10566(PRISONERS_KEY, prisoners);
            }
            // Writes back on every check while the list key exists, even when no entry was due.
            updateNbt(stack, nbt);
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, so the item always shows the enchantment glint.
        return true;
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        // Translation keys embed MOD_ID and the item path "tordetec", so they must match the id
        // registered in ThePrisonRealm.
        textConsumer.accept(class_2561.method_43471("item.the-prison-realm-d7duepq3.tordetec.tooltip").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.the-prison-realm-d7duepq3.tordetec.tooltip.attack").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.the-prison-realm-d7duepq3.tordetec.tooltip.use").method_27692(class_124.field_1080));

        class_2487 nbt = getOrCreateNbt(stack);
        // The cooldown line appears whenever the key exists; nothing in this class removes it, so
        // it stays after the cooldown has passed.
        if (nbt.method_10545(COOLDOWN_KEY)) {
            textConsumer.accept(class_2561.method_43471("item.the-prison-realm-d7duepq3.tordetec.tooltip.cooldown").method_27692(class_124.field_1054));
        }
        if (nbt.method_10545(PRISONERS_KEY)) {
            class_2499 prisoners = nbt.method_10554(PRISONERS_KEY).orElse(new class_2499());
            // Counts every stored entry, including ones that release would skip.
            textConsumer.accept(class_2561.method_43470("Imprisoned: " + prisoners.size()).method_27692(class_124.field_1064));
        }
        
        // These fixed lines restate COOLDOWN_TICKS and AUTO_RELEASE_TICKS as text for the advanced
        // tooltip type.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Cooldown: 120 seconds").method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Auto-release: 5 minutes").method_27692(class_124.field_1063));
        }
    }

    // Helper methods for NBT handling
    private class_2487 getOrCreateNbt(class_1799 stack) {
        // Falls back to the empty default component, so a stack without custom data yields an
        // empty compound rather than null.
        class_9279 component = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        return component.method_57461();
    }

    private void updateNbt(class_1799 stack, class_2487 nbt) {
        // Replaces the whole custom data component with one built from the given compound; every
        // path that changes the stored data ends by calling this.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
}
