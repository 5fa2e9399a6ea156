package com.torvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import com.torvenor.mixin.ItemStackMixin;
import com.torvenor.mixin.ServerPlayerMixin;

import net.fabricmc.loader.Knot;
import net.minecraft.class_2561;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class UnbreakingModTest {

    // The woven player, under intermediary names.
    public static class Player extends ServerPlayerMixin {
        final List<String> chat = new ArrayList<>();

        public void method_43496(class_2561 message) {
            chat.add(message.getString());
        }
    }

    // Calls a mixin handler by name, as the woven game would.
    private static void call(Object target, String handler, Object... args) throws Exception {
        for (Method method : target.getClass().getSuperclass().getDeclaredMethods()) {
            if (method.getName().equals(handler)) {
                method.setAccessible(true);
                method.invoke(target, args);
            }
        }
    }

    private static Object returned(String handler) throws Exception {
        CallbackInfoReturnable<Object> info = new CallbackInfoReturnable<>(handler, true);
        call(new ItemStackMixin() { }, handler, info);
        return info.getReturnValue();
    }

    private static boolean dropped(int damage) throws Exception {
        CallbackInfo info = new CallbackInfo("setDamage", true);
        call(new ItemStackMixin() { }, "unbreaking$setDamage", damage, info);
        return info.isCancelled();
    }

    // Job 1: the loader finds the entrypoint through fabric.mod.json, and the mod logs its welcome.
    @Test
    public void loadingTheModLogsTheWelcomeLine() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true, "UTF-8"));
        try {
            Knot.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString("UTF-8").contains("[Unbreaking] ¡Bienvenido! Mod Unbreaking activado"));
    }

    // Job 2: items report no damage; positive damage is dropped, and a write of zero repairs.
    @Test
    public void itemsNeverTakeDamage() throws Exception {
        assertEquals(false, returned("unbreaking$isDamageable"));
        assertEquals(0, returned("unbreaking$getDamage"));
        assertEquals(false, returned("unbreaking$isDamaged"));
        assertTrue(dropped(1));
        assertFalse(dropped(0));
    }

    // Job 3: a player object is greeted on its first tick only.
    @Test
    public void playerIsGreetedOnce() throws Exception {
        Player player = new Player();
        CallbackInfo tick = new CallbackInfo("tick", false);
        call(player, "unbreaking$onPlayerTick", tick);
        call(player, "unbreaking$onPlayerTick", tick);
        assertEquals(1, player.chat.size());
        assertTrue(player.chat.get(0).startsWith("§6[Unbreaking] §e¡Bienvenido!"));
    }
}
