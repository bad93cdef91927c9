// Stands in for Registry.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public record Registry<T>(ResourceKey<Registry<T>> key, Map<ResourceLocation, T> entries) {
    public Registry(ResourceKey<Registry<T>> key) {
        this(key, new LinkedHashMap<>());
    }

    public T register(ResourceLocation id, T value) {
        // Duplicates are overwritten silently; the real registry rejects an id registered twice.
        entries.put(id, value);
        return value;
    }

    public T getValue(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }

    public int size() {
        return entries.size();
    }
}
