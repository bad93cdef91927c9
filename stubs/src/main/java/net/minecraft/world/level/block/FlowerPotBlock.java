// Stands in for FlowerPotBlock.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class FlowerPotBlock extends Block {
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();

    public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, Properties properties) {
        super(properties);
    }

    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        fullPots.put(flower, fullPot);
    }

    public void use(ItemStack stack, Level level, BlockPos pos) {
        // Nothing checks that the pot is empty; the real pot fills only an empty one.
        if (stack.item() instanceof BlockItem item) {
            Supplier<? extends Block> fullPot = fullPots.get(BuiltInRegistries.BLOCK.getKey(item.getBlock()));
            if (fullPot != null) {
                level.setBlock(pos, fullPot.get().defaultBlockState(), UPDATE_ALL);
            }
        }
    }
}
