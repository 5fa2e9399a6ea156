package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft's server player: no world; it prints the chat it is sent. */
public class ServerPlayer {

    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
    }
}
