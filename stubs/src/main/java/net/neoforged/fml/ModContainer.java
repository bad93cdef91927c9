// Stands in for ModContainer.
package net.neoforged.fml;

import java.util.*;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, List<ModConfig> configs, Map<Class<?>, Object> extensionPoints) {
    public ModContainer(String modId) {
        this(modId, new ArrayList<>(), new HashMap<>());
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        configs.add(new ModConfig(type, spec, fileName));
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensionPoints.put(point, extension);
    }

    /**
     * An unregistered point gives null here, unlike NeoForge, which returns an empty Optional.
     */
    public <T> T getCustomExtension(Class<T> point) {
        return point.cast(extensionPoints.get(point));
    }
}
