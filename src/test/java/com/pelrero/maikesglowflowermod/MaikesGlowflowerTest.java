/*
 * Checks the glowflower mod against the stubbed game. @BeforeAll loads the mod once through
 * Launcher.load, and every test then reads shared static state: the registries, the creative tab
 * and the Config values. Blocks go into a fresh ServerLevel, and worldgen JSON is decoded through
 * PlacementModifier.CODEC. Config values come from rates, which writes a new TOML file on each
 * call, so any key it leaves out falls back to its default instead of keeping what an earlier test
 * set.
 */
package com.pelrero.maikesglowflowermod;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import launcher.Launcher;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.*;

class MaikesGlowflowerTest {
    /**
     * Runs parallel with LIGHT: the flower at index i glows at LIGHT[i] once lit, so "bob" at
     * index 4 expects 8.
     */
    private static final String[] FLOWERS = {"maike", "emmy", "martin", "malea", "bob", "alexander"};
    private static final int[] LIGHT = {15, 13, 11, 10, 8, 6};
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    private static ModContainer mod;

    @BeforeAll
    static void start() throws IOException {
        mod = Launcher.load();
    }

    /**
     * Builds the id from MODID plus name plus suffix, so item(1, "_seeds") looks up emmy_seeds; an
     * unknown id gives null from the stub registry.
     */
    private static Item item(int flower, String kind) {
        return BuiltInRegistries.ITEM.getValue(new ResourceLocation(MaikesGlowflower.MODID, FLOWERS[flower] + kind));
    }

    /**
     * Each call uses a new temp directory. loadConfig fills in, clamps and saves the values, and
     * the returned path lets a caller read the corrected file back.
     */
    private static Path rates(String toml) throws IOException {
        Path file = Files.createTempDirectory("config").resolve("common.toml");
        Files.writeString(file, toml);
        Launcher.loadConfig(mod.configs().get(0), file);
        return file;
    }

    private static JsonObject data(String path) {
        return JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/data/maikesglowflower/" + path + ".json"))).getAsJsonObject();
    }

    /**
     * Gson parses this JSON leniently, and biome is pasted in unquoted, so it must be a bare token
     * such as forest. The result is how many positions the modifier yields from POS.
     */
    private static long count(int baseCount, String biome, RandomSource random) {
        String json = "{type: 'maikesglowflower:config_count', base_count: " + baseCount + ", biome: " + biome + "}";
        return PlacementModifier.CODEC.decode(JsonParser.parseString(json)).getPositions(null, random, POS).count();
    }

    @Test
    void startRegistersTheModsEntries() {
        // The 24 items are six flowers times the four kinds that the tab test lists.
        assertEquals(List.of(12, 24), List.of(BuiltInRegistries.BLOCK.size(), BuiltInRegistries.ITEM.size()));
        assertEquals(MaikesGlowflower.CONFIG_COUNT_PLACEMENT.get(),
            BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getValue(ResourceLocation.parse("maikesglowflower:config_count")));
        assertEquals(MaikesGlowflower.GLOWFLOWER_TAB.get(),
            BuiltInRegistries.CREATIVE_MODE_TAB.getValue(ResourceLocation.parse("maikesglowflower:glowflower_tab")));
    }

    @Test
    void flowerAndSeedsPlaceTheFlowerThatGlowsWhileItIsDarkAndPottedGlowsAlways() {
        ServerLevel level = new ServerLevel();
        BlockPos seedPos = new BlockPos(1, 0, 0);
        FlowerPotBlock pot = (FlowerPotBlock) Blocks.FLOWER_POT;
        for (int i = 0; i < 6; i++) {
            // 1000 lies outside the stub's dark window of 13000 to 22999, so the freshly placed
            // flower must not emit light.
            level.setDayTime(1000);
            ((BlockItem) item(i, "_flower")).place(new BlockPlaceContext(level, POS));
            assertEquals(0, level.getBlockState(POS).getLightEmission());
            level.setDayTime(14000);
            // Passes a null random, so this works only if the flower's tick never uses one.
            level.getBlockState(POS).randomTick(level, POS, null);
            assertEquals(LIGHT[i], level.getBlockState(POS).getLightEmission());
            ((BlockItem) item(i, "_seeds")).place(new BlockPlaceContext(level, seedPos));
            assertEquals(LIGHT[i], level.getBlockState(seedPos).getLightEmission());
            level.setBlock(POS, pot.defaultBlockState(), 3);
            // Dough must leave the empty pot unchanged; the flower item on the next use fills it.
            pot.use(new ItemStack(item(i, "_dough")), level, POS);
            assertEquals(pot, level.getBlockState(POS).block());
            pot.use(new ItemStack(item(i, "_flower")), level, POS);
            assertEquals(LIGHT[i], level.getBlockState(POS).getLightEmission());
        }
    }

    @Test
    void onlyBreadIsFood() {
        float[] saturation = {0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.25f};
        for (int i = 0; i < 6; i++) {
            // Nutrition and saturation fall together along the arrays, e.g. index 5 (alexander)
            // expects 1 and 0.25.
            assertEquals(new FoodProperties(new int[] {8, 6, 4, 3, 2, 1}[i], saturation[i]), item(i, "_bread").getFoodProperties());
            // i % 3 picks one other kind per flower: maike's flower, emmy's dough, martin's seeds,
            // malea's flower, and so on.
            assertEquals(null, item(i, List.of("_flower", "_dough", "_seeds").get(i % 3)).getFoodProperties());
        }
    }

    @Test
    void creativeTabListsEveryItemWithThePurpleSearchHint() {
        CreativeModeTab tab = MaikesGlowflower.GLOWFLOWER_TAB.get();
        assertEquals("Maikes Glowflowers", tab.getDisplayName().getString());
        assertEquals(item(0, "_flower"), tab.getIconItem().item());
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.getTabsBefore());
        List<ItemStack> items = tab.getDisplayItems();
        assertEquals(24, items.size());
        for (int i = 0; i < 24; i++) {
            // The tab lists four items per flower in the order flower, dough, bread, seeds, so i =
            // 6 expects emmy_bread.
            assertEquals(item(i / 4, List.of("_flower", "_dough", "_bread", "_seeds").get(i % 4)), items.get(i).item());
            Component hint = items.get(i).getTooltipLines(null, TooltipFlag.NORMAL).get(1);
            assertTrue(hint.getString().startsWith("Search @maikesglowflower"));
            assertEquals(ChatFormatting.DARK_PURPLE, hint.style());
        }
    }

    @Test
    void configFileIsWrittenReadCorrectedAndShownOnTheScreen() throws IOException {
        // An empty file comes back holding the default values and their comments, which serve as
        // the template edited below.
        String defaults = Files.readString(rates(""));
        assertTrue(defaults.contains("#EN: Spawn rate in Dark Forest"));
        // The first three "= 100" in file order become 10, 20 and 30. Every remaining one becomes
        // 5000, which loading clamps to 1000. plains is not in the file and reads 100.
        rates(defaults.replaceFirst("= 100", "= 10").replaceFirst("= 100", "= 20").replaceFirst("= 100", "= 30").replace("= 100", "= 5000"));
        assertEquals(List.of(10, 20, 30, 1000, 100),
            Stream.of("forest", "birch_forest", "flower_forest", "dark_forest", "plains").map(Config::getBiomeSpawnRatePercent).toList());
        Screen screen = mod.getCustomExtension(IConfigScreenFactory.class).createScreen(mod, new Screen());
        assertEquals(List.of("World Generation", "Forest Spawn Rate (%): 10", "Birch Forest Spawn Rate (%): 20",
            "Flower Forest Spawn Rate (%): 30", "Dark Forest Spawn Rate (%): 1000"), ((ConfigurationScreen) screen).getEntries());
    }

    @Test
    void eachForestGetsTheGlowFlowerPatchAtItsRate() throws IOException {
        // Only two keys are set, so flower_forest and dark_forest keep their defaults.
        rates("[worldgen]\nforestSpawnRatePercent = 200\nbirchForestSpawnRatePercent = 0");
        for (String biome : List.of("forest", "birch_forest", "flower_forest", "dark_forest")) {
            JsonObject modifier = data("neoforge/biome_modifier/" + biome + "_glow_flowers");
            assertEquals("minecraft:" + biome, modifier.get("biomes").getAsString());
            JsonObject placed = data("worldgen/placed_feature/" + ResourceLocation.parse(modifier.get("features").getAsString()).path());
            PlacementModifier count = PlacementModifier.CODEC.decode(placed.getAsJsonArray("placement").get(0));
            // The count modifier comes first in the placement list. With a null random, the
            // expected count is the rate divided by 100: 200 gives 2, and 0 gives 0.
            assertEquals(Config.getBiomeSpawnRatePercent(biome) / 100, count.getPositions(null, null, POS).count());
        }
        assertTrue(data("worldgen/configured_feature/glow_flowers").toString().contains("maikesglowflower:alexander_flower"));
    }

    @Test
    void fractionIsTheChanceOfOneMoreAndBaseCountIsRangeChecked() throws IOException {
        rates("[worldgen]\nforestSpawnRatePercent = 150\nbirchForestSpawnRatePercent = 0");
        RandomSource random = RandomSource.create(0);
        // 3 × 150 / 100 = 4.5, so each draw gives 4 or 5; with seed 0, forty draws must hit both
        // and nothing else.
        assertEquals(List.of(4L, 5L), Stream.generate(() -> count(3, "forest", random)).limit(40).distinct().sorted().toList());
        assertEquals(0, count(3, "birch_forest", random));
        // 5000 is outside the base_count range, so decoding throws before any position is made.
        assertThrows(IllegalArgumentException.class, () -> count(5000, "forest", random));
    }
}
