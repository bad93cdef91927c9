/*
 * Declares four integer spawn-rate percentages under a "worldgen" config section, one per forest
 * biome, and builds them into a NeoForge config spec. A lookup maps a biome path to its configured
 * percentage. The static block must run before SPEC is built, and Java's textual order of static
 * initializers ensures this.
 */
package com.pelrero.maikesglowflowermod;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue FOREST_SPAWN_RATE;
    public static final ModConfigSpec.IntValue BIRCH_FOREST_SPAWN_RATE;
    public static final ModConfigSpec.IntValue FLOWER_FOREST_SPAWN_RATE;
    public static final ModConfigSpec.IntValue DARK_FOREST_SPAWN_RATE;

    static {
        // push opens the "worldgen" section, so the four values below are nested under it until
        // the matching pop.
        BUILDER.comment(
                "EN: Natural world-generation spawn rates for Maikes Flowers. "
                        + "100 = original rate, 50 = half, 200 = double, 0 = disabled. "
                        + "Values affect newly generated chunks only.",
                "DE: Spawnraten der natürlichen Weltgenerierung für Maikes Flowers. "
                        + "100 = bisherige Rate, 50 = halbiert, 200 = verdoppelt, 0 = deaktiviert. "
                        + "Die Werte wirken nur auf neu generierte Chunks."
        ).translation("maikesglowflower.configuration.worldgen").push("worldgen");

        // defineInRange limits the value to 0..1000 with a default of 100; the other three entries
        // follow the same pattern.
        FOREST_SPAWN_RATE = BUILDER
                .comment(
                        "EN: Spawn rate in Forest (minecraft:forest) as a percentage. "
                                + "DE: Spawnrate im Wald (minecraft:forest) in Prozent."
                )
                .translation("maikesglowflower.configuration.forestSpawnRatePercent")
                .defineInRange("forestSpawnRatePercent", 100, 0, 1000);

        BIRCH_FOREST_SPAWN_RATE = BUILDER
                .comment(
                        "EN: Spawn rate in Birch Forest (minecraft:birch_forest) as a percentage. "
                                + "DE: Spawnrate im Birkenwald (minecraft:birch_forest) in Prozent."
                )
                .translation("maikesglowflower.configuration.birchForestSpawnRatePercent")
                .defineInRange("birchForestSpawnRatePercent", 100, 0, 1000);

        FLOWER_FOREST_SPAWN_RATE = BUILDER
                .comment(
                        "EN: Spawn rate in Flower Forest (minecraft:flower_forest) as a percentage. "
                                + "DE: Spawnrate im Blumenwald (minecraft:flower_forest) in Prozent."
                )
                .translation("maikesglowflower.configuration.flowerForestSpawnRatePercent")
                .defineInRange("flowerForestSpawnRatePercent", 100, 0, 1000);

        DARK_FOREST_SPAWN_RATE = BUILDER
                .comment(
                        "EN: Spawn rate in Dark Forest (minecraft:dark_forest) as a percentage. "
                                + "DE: Spawnrate im Dunkelwald (minecraft:dark_forest) in Prozent."
                )
                .translation("maikesglowflower.configuration.darkForestSpawnRatePercent")
                .defineInRange("darkForestSpawnRatePercent", 100, 0, 1000);

        // pop closes the "worldgen" section, so anything defined afterwards would sit at the top
        // level.
        BUILDER.pop();
    }

    /**
     * This is declared after the static block so all four values are already on the builder when
     * build() is called.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    private Config() {
    }

    /**
     * The switch matches the biome path without its namespace, for example "dark_forest" returns
     * DARK_FOREST_SPAWN_RATE's value. Any other path, such as "plains", gets 100, the unchanged
     * rate. A null argument throws NullPointerException from the String switch.
     */
    public static int getBiomeSpawnRatePercent(String biomePath) {
        return switch (biomePath) {
            case "forest" -> FOREST_SPAWN_RATE.get();
            case "birch_forest" -> BIRCH_FOREST_SPAWN_RATE.get();
            case "flower_forest" -> FLOWER_FOREST_SPAWN_RATE.get();
            case "dark_forest" -> DARK_FOREST_SPAWN_RATE.get();
            default -> 100;
        };
    }
}
