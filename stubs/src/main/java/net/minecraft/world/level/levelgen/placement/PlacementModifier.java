// Stands in for PlacementModifier.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public abstract class PlacementModifier {
    /**
     * An unknown type throws NullPointerException here; the real dispatch codec returns an error
     * result.
     */
    public static final Codec<PlacementModifier> CODEC = json -> BuiltInRegistries.PLACEMENT_MODIFIER_TYPE
        .getValue(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString())).codec().decode(json.getAsJsonObject());

    public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos origin);

    public abstract PlacementModifierType<?> type();
}
