// Stands in for DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<Registry<T>> registryKey;
    private final String namespace;
    private final Function<ResourceLocation, DeferredHolder<T, ?>> holders;
    private final Map<DeferredHolder<T, ?>, Function<ResourceLocation, ? extends T>> entries = new LinkedHashMap<>();

    DeferredRegister(ResourceKey<Registry<T>> registryKey, String namespace, Function<ResourceLocation, DeferredHolder<T, ?>> holders) {
        this.registryKey = registryKey;
        this.namespace = namespace;
        this.holders = holders;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace, DeferredHolder::new);
    }

    public static Blocks createBlocks(String namespace) {
        return new Blocks(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T, H extends DeferredHolder<T, I>> H register(String name, Supplier<? extends I> sup) {
        return register(name, key -> sup.get());
    }

    @SuppressWarnings("unchecked")
    public <I extends T, H extends DeferredHolder<T, I>> H register(String name, Function<ResourceLocation, ? extends I> func) {
        // No check for duplicate names or for late calls here, unlike NeoForge, which throws for
        // both.
        DeferredHolder<T, ?> holder = holders.apply(new ResourceLocation(namespace, name));
        entries.put(holder, func);
        return (H) holder;
    }

    @SuppressWarnings("unchecked")
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry().key().equals(registryKey)) {
                Registry<T> registry = (Registry<T>) event.getRegistry();
                entries.forEach((holder, func) -> holder.bind(registry.register(holder.getId(), func.apply(holder.getId()))));
            }
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        Blocks(String namespace) {
            super(Registries.BLOCK, namespace, DeferredBlock::new);
        }
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) {
            super(Registries.ITEM, namespace, DeferredItem::new);
        }
    }
}
