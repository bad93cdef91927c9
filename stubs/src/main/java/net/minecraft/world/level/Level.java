// Stands in for Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long dayTime;

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isDarkOutside() {
        // Uses a fixed window of 13000 to 22999; the game derives darkness from sky brightness.
        long time = dayTime % 24000L;
        return time >= 13000L && time < 23000L;
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.get(pos);
    }
}
