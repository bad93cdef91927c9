// Does the game's part: loads the mod as NeoForge would and reports what it loaded.
package launcher;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.JsonParser;
import com.pelrero.maikesglowflowermod.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Launcher {
    private static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
        BuiltInRegistries.PLACEMENT_MODIFIER_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB);
    private static ModContainer mod;

    public static void main(String[] args) throws IOException {
        ModContainer container = load();
        REGISTRIES.forEach(registry -> System.out.println(registry.key().location() + ": " + registry.size() + " entries"));
        CreativeModeTab tab = MaikesGlowflower.GLOWFLOWER_TAB.get();
        System.out.println("Tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().stream().map(stack -> stack.getHoverName().getString()).toList());
        Screen screen = container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, new Screen());
        System.out.println("Config screen: " + ((ConfigurationScreen) screen).getEntries());
    }

    public static synchronized ModContainer load() throws IOException {
        if (mod == null) {
            // Reads only the first mods entry; NeoForge loads every mod the file lists.
            List<Config> mods = TomlFormat.instance().createParser().parse(Launcher.class.getResource("/META-INF/neoforge.mods.toml")).get("mods");
            ModContainer container = new ModContainer(mods.get(0).get("modId"));
            JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/assets/" + container.modId() + "/lang/en_us.json")))
                .getAsJsonObject().entrySet().forEach(entry -> Component.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
            IEventBus bus = BusBuilder.builder().build();
            new MaikesGlowflower(bus, container);
            new MaikesGlowflowerClient(container);
            bus.register(MaikesGlowflowerClient.class);
            // Posts RegisterEvent only for these four registries, whereas NeoForge fires it for
            // every registry.
            REGISTRIES.forEach(registry -> bus.post(new RegisterEvent(registry)));
            for (ModConfig config : container.configs()) {
                loadConfig(config, Path.of("config", config.fileName()));
            }
            bus.post(new FMLCommonSetupEvent()).queuedWork.forEach(Runnable::run);
            bus.post(new FMLClientSetupEvent());
            mod = container;
        }
        return mod;
    }

    public static void loadConfig(ModConfig config, Path file) throws IOException {
        Files.createDirectories(file.getParent());
        try (CommentedFileConfig toml = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            toml.load();
            for (ModConfigSpec.Entry entry : config.spec().entries) {
                toml.setComment(entry.path, entry.comment);
                if (entry instanceof ModConfigSpec.IntValue value) {
                    Object read = toml.get(value.path);
                    int corrected = read instanceof Number number
                        ? (int) Math.max(value.min, Math.min(value.max, number.longValue())) : value.defaultValue;
                    toml.set(value.path, corrected);
                    value.set(corrected);
                }
            }
            toml.save();
        }
    }
}
