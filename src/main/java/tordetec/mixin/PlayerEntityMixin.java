/*
 * Hooks the start of the target class's attack method so that a ThePrisonRealmItem held in the
 * main hand can act before the normal attack runs.
 */
package tordetec.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tordetec.item.ThePrisonRealmItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    // Replaces the normal attack when the main-hand prison item captures the living target.
    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void prisonRealm$onAttack(class_1297 target, CallbackInfo ci) {
        // The cast through Object compiles because the mixin class does not extend the target
        // class; at runtime this is the instance being attacked from.
        class_1657 player = (class_1657) (Object) this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        
        if (mainHand.method_7909() instanceof ThePrisonRealmItem && target instanceof class_1309) {
            ThePrisonRealmItem item = (ThePrisonRealmItem) mainHand.method_7909();
            // Only a true result cancels; on false the original attack runs unchanged.
            if (item.imprisonEntity(mainHand, (class_1309) target, player)) {
                ci.cancel();
            }
        }
    }
}
