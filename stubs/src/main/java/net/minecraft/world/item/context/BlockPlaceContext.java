// Stands in for BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Level level, BlockPos pos) {
    public Level getLevel() {
        return level;
    }
}
