/*
 * Sends a player a one-time chat greeting on the first tick of each player object. A flag added to
 * the player records that the greeting was attempted. The direct API call is tried first; if it
 * throws, the same send is tried through reflection on numbered class and method names, with a
 * similar message.
 */
package com.torvenor.mixin;

import java.lang.reflect.Method;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
    targets = {"net.minecraft.server.level.ServerPlayer", "net.minecraft.class_3222"},
    remap = false
)
public abstract class ServerPlayerMixin {

    @Unique
    private boolean unbreaking$welcomed = false;

    @Inject(method = {"tick", "method_5773"}, at = @At("HEAD"), require = 0)
    private void unbreaking$onPlayerTick(CallbackInfo ci) {
        if (!unbreaking$welcomed) {
            // The flag is set before the send, so a failed send is not retried on every later
            // tick.
            unbreaking$welcomed = true;
            
            String message = "§6[Unbreaking] §e¡Hola! §aDurabilidad infinita activa para todos tus items usables. §7(Por ExampleDev)";
            
            try {
                // The double cast through Object is needed because the mixin class is not itself a
                // ServerPlayer at compile time.
                ServerPlayer player = (ServerPlayer) (Object) this;
                player.sendSystemMessage(Component.literal(message));
            } catch (Throwable t) {
                // Fall back to the intermediary names via reflection
                try {
                    Class<?> compClass = Class.forName("net.minecraft.class_2561");
                    Method sendMessage = this.getClass().getMethod("method_43496", compClass);
                    Method literal = compClass.getMethod("method_43470", String.class);
                    Object comp = literal.invoke(null,
                            "§6[Unbreaking] §e¡Bienvenido! §aDurabilidad infinita activa para todos tus items usables. §7(Por ExampleDev)");
                    sendMessage.invoke(this, comp);
                } catch (Throwable e) { }
            }
        }
    }
}
