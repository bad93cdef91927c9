// Stands in for ConfigurationScreen, as text.
package net.neoforged.neoforge.client.gui;

import java.util.*;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    /**
     * The parent screen is ignored here, while NeoForge returns to it when the screen closes.
     */
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
    }

    public List<String> getEntries() {
        List<String> entries = new ArrayList<>();
        for (ModConfig config : mod.configs()) {
            for (ModConfigSpec.Entry entry : config.spec().entries) {
                String label = Component.translatable(entry.translation).getString();
                entries.add(entry instanceof ModConfigSpec.IntValue value ? label + ": " + value.get() : label);
            }
        }
        return entries;
    }
}
