/*
 * Patches the item stack class so stacks never report or gain wear: each injection runs at the
 * start of a target method and, being cancellable, supplies its own result or skips the method
 * body.
 */
package com.torvenor.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(
    targets = {"net.minecraft.world.item.ItemStack", "net.minecraft.class_1799"},
    remap = false
)
public abstract class ItemStackMixin {

    // With require = 0, a name that matches nothing is skipped instead of failing the load, so
    // listing every alias costs nothing.
    @Inject(method = {"isDamageableItem", "isDamageable", "method_7963"}, at = @At("HEAD"), cancellable = true, require = 0)
    private void unbreaking$isDamageable(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }

    @Inject(method = {"getDamageValue", "getDamage", "method_7919"}, at = @At("HEAD"), cancellable = true, require = 0)
    private void unbreaking$getDamage(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(0);
    }

    @Inject(method = {"isDamaged", "method_7986"}, at = @At("HEAD"), cancellable = true, require = 0)
    private void unbreaking$isDamaged(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }

    @Inject(method = {"setDamageValue", "setDamage", "method_7974"}, at = @At("HEAD"), cancellable = true, require = 0)
    private void unbreaking$setDamage(int damage, CallbackInfo ci) {
        // Only positive values are blocked, so setting damage to 0 still runs and can clear stored
        // wear; for example, a call with 5 is dropped while a call with 0 proceeds.
        if (damage > 0) {
            ci.cancel();
        }
    }
}
