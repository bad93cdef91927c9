// Stands in for Component.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.ChatFormatting;

public record Component(String key, ChatFormatting style) {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component translatable(String key) {
        return new Component(key, null);
    }

    public Component withStyle(ChatFormatting style) {
        // Replaces the style; the real withStyle merges the format into the existing style.
        return new Component(key, style);
    }

    public String getString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}
