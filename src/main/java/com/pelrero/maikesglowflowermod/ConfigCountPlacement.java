/*
 * Sets how many copies of the origin position a worldgen placement step produces. A fixed base
 * count is scaled by a biome-specific percentage from Config, and any fractional part becomes a
 * random extra copy. The codec reads both settings from data files and builds the instance, and
 * type() ties it to the registered modifier type.
 */
package com.pelrero.maikesglowflowermod;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.placement.PlacementContext;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public final class ConfigCountPlacement extends PlacementModifier {

    /**
     * Decoding fails if base_count is outside 0 to 4096. The private getters exist only so the
     * codec can write the fields back out.
     */
    public static final MapCodec<ConfigCountPlacement> CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            Codec.intRange(0, 4096).fieldOf("base_count").forGetter(ConfigCountPlacement::baseCount),
            Codec.STRING.fieldOf("biome").forGetter(ConfigCountPlacement::biomeKey)
        ).apply(instance, ConfigCountPlacement::new));

    private final int baseCount;
    private final String biomeKey;

    public ConfigCountPlacement(int baseCount, String biomeKey) {
        this.baseCount = baseCount;
        this.biomeKey = biomeKey;
    }

    private int baseCount() {
        return this.baseCount;
    }

    private String biomeKey() {
        return this.biomeKey;
    }

    @Override
    public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin) {
        // Example: base 3 at 50 percent gives 1.5, so count is 1 and fraction is 0.5. Half the
        // time the result is 2.
        double scaledCount = this.baseCount * (Config.getBiomeSpawnRatePercent(this.biomeKey) / 100.0D);
        int count = (int) Math.floor(scaledCount);
        // The fractional remainder becomes the chance of one extra placement
        double fraction = scaledCount - count;
        if (fraction > 0.0D && random.nextDouble() < fraction) {
            count++;
        }
        // Only the count varies: every element is the same origin, so later modifiers in the chain
        // spread the positions.
        return IntStream.range(0, count).mapToObj(i -> origin);
    }

    @Override
    public PlacementModifierType<?> type() {
        return MaikesGlowflower.CONFIG_COUNT_PLACEMENT.get();
    }
}
