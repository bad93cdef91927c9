// Stands in for Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block FLOWER_POT = new FlowerPotBlock(null, () -> null, BlockBehaviour.Properties.of());
}
