// Stands in for Component.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private ChatFormatting style;

    private Component(String key) {
        this.key = key;
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    public String getString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}
