package net.minecraft.network.chat;

import net.minecraft.class_2561;

/** Stand-in for Minecraft's editable chat component: the same plain text as class_2561. */
public class MutableComponent extends class_2561 implements Component {

    MutableComponent(String text) {
        super(text);
    }
}
