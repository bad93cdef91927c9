/*
 * Registers six glowing flowers with potted forms, flower and seed block items, dough, bread, a
 * placement modifier type and a creative tab. All of these go through deferred registers, which
 * the constructor attaches to the mod event bus. Static fields fill those registers top to bottom,
 * and each flower block comes before the pot and items that refer to it. After registration,
 * common setup links each flower to the vanilla empty pot. Flowers switch a lit state between dark
 * and daylight, and that state drives their light. Potted forms glow at a fixed level.
 */
package com.pelrero.maikesglowflowermod;

import com.mojang.logging.LogUtils;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(MaikesGlowflower.MODID)
public class MaikesGlowflower {
    /**
     * Serves as the namespace for every register, the tab title key and the common config file
     * name.
     */
    public static final String MODID = "maikesglowflower";

    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These registers only collect entries. Nothing reaches the game registries until the
     * constructor calls register on the mod bus.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPES =
        DeferredRegister.create(Registries.PLACEMENT_MODIFIER_TYPE, MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The inner lambda is the PlacementModifierType itself, whose one method returns the codec.
     * ConfigCountPlacement.type() returns this holder's value, so data naming this id decodes
     * through that codec.
     */
    public static final DeferredHolder<PlacementModifierType<?>, PlacementModifierType<ConfigCountPlacement>> CONFIG_COUNT_PLACEMENT =
        PLACEMENT_MODIFIER_TYPES.register("config_count", () -> () -> ConfigCountPlacement.CODEC);

    /**
     * Each flower set follows one pattern: flower, pot, flower item, dough, bread, seeds. Lit
     * light steps down from 15 to 6 across the six sets, while bread nutrition steps down from 8
     * to 1.
     */
    public static final DeferredBlock<GlowFlowerBlock> MAIKE_FLOWER =
        registerGlowFlower("maike_flower", 15);
    /**
     * It must stay below its flower field, since static initialisers run in order and an earlier
     * position would pass a null holder.
     */
    public static final DeferredBlock<FlowerPotBlock> POTTED_MAIKE_FLOWER = registerPottedGlowFlower(
        "potted_maike_flower", MAIKE_FLOWER, 15);

    public static final DeferredItem<BlockItem> MAIKE_FLOWER_ITEM =
        registerFlowerItem("maike_flower", MAIKE_FLOWER);

    /**
     * Dough has no food properties; it differs from a plain item only by the tooltip hint.
     */
    public static final DeferredItem<Item> MAIKE_DOUGH =
        registerSearchableItem("maike_dough");

    /**
     * Nutrition 8 with saturation modifier 0.8, the highest pair of the six breads.
     */
    public static final DeferredItem<Item> MAIKE_BREAD =
        registerGlowBread("maike_bread", 8, 0.8f);

    /**
     * Seeds are a second block item that places the same flower block as the flower item.
     */
    public static final DeferredItem<BlockItem> MAIKE_SEEDS =
        registerSeedItem("maike_seeds", MAIKE_FLOWER);

    public static final DeferredBlock<GlowFlowerBlock> EMMY_FLOWER =
        registerGlowFlower("emmy_flower", 13);
    public static final DeferredBlock<FlowerPotBlock> POTTED_EMMY_FLOWER = registerPottedGlowFlower(
        "potted_emmy_flower", EMMY_FLOWER, 13);

    public static final DeferredItem<BlockItem> EMMY_FLOWER_ITEM =
        registerFlowerItem("emmy_flower", EMMY_FLOWER);

    public static final DeferredItem<Item> EMMY_DOUGH =
        registerSearchableItem("emmy_dough");

    public static final DeferredItem<Item> EMMY_BREAD =
        registerGlowBread("emmy_bread", 6, 0.7f);

    public static final DeferredItem<BlockItem> EMMY_SEEDS =
        registerSeedItem("emmy_seeds", EMMY_FLOWER);

    public static final DeferredBlock<GlowFlowerBlock> MARTIN_FLOWER =
        registerGlowFlower("martin_flower", 11);
    public static final DeferredBlock<FlowerPotBlock> POTTED_MARTIN_FLOWER = registerPottedGlowFlower(
        "potted_martin_flower", MARTIN_FLOWER, 11);

    public static final DeferredItem<BlockItem> MARTIN_FLOWER_ITEM =
        registerFlowerItem("martin_flower", MARTIN_FLOWER);

    public static final DeferredItem<Item> MARTIN_DOUGH =
        registerSearchableItem("martin_dough");

    public static final DeferredItem<Item> MARTIN_BREAD =
        registerGlowBread("martin_bread", 4, 0.6f);

    public static final DeferredItem<BlockItem> MARTIN_SEEDS =
        registerSeedItem("martin_seeds", MARTIN_FLOWER);

    public static final DeferredBlock<GlowFlowerBlock> MALEA_FLOWER =
        registerGlowFlower("malea_flower", 10);
    public static final DeferredBlock<FlowerPotBlock> POTTED_MALEA_FLOWER = registerPottedGlowFlower(
        "potted_malea_flower", MALEA_FLOWER, 10);

    public static final DeferredItem<BlockItem> MALEA_FLOWER_ITEM =
        registerFlowerItem("malea_flower", MALEA_FLOWER);

    public static final DeferredItem<Item> MALEA_DOUGH =
        registerSearchableItem("malea_dough");

    public static final DeferredItem<Item> MALEA_BREAD =
        registerGlowBread("malea_bread", 3, 0.5f);

    public static final DeferredItem<BlockItem> MALEA_SEEDS =
        registerSeedItem("malea_seeds", MALEA_FLOWER);

    public static final DeferredBlock<GlowFlowerBlock> BOB_FLOWER =
        registerGlowFlower("bob_flower", 8);
    public static final DeferredBlock<FlowerPotBlock> POTTED_BOB_FLOWER = registerPottedGlowFlower(
        "potted_bob_flower", BOB_FLOWER, 8);

    public static final DeferredItem<BlockItem> BOB_FLOWER_ITEM =
        registerFlowerItem("bob_flower", BOB_FLOWER);

    public static final DeferredItem<Item> BOB_DOUGH =
        registerSearchableItem("bob_dough");

    public static final DeferredItem<Item> BOB_BREAD =
        registerGlowBread("bob_bread", 2, 0.4f);

    public static final DeferredItem<BlockItem> BOB_SEEDS =
        registerSeedItem("bob_seeds", BOB_FLOWER);

    public static final DeferredBlock<GlowFlowerBlock> ALEXANDER_FLOWER =
        registerGlowFlower("alexander_flower", 6);
    public static final DeferredBlock<FlowerPotBlock> POTTED_ALEXANDER_FLOWER = registerPottedGlowFlower(
        "potted_alexander_flower", ALEXANDER_FLOWER, 6);

    public static final DeferredItem<BlockItem> ALEXANDER_FLOWER_ITEM =
        registerFlowerItem("alexander_flower", ALEXANDER_FLOWER);

    public static final DeferredItem<Item> ALEXANDER_DOUGH =
        registerSearchableItem("alexander_dough");

    public static final DeferredItem<Item> ALEXANDER_BREAD =
        registerGlowBread("alexander_bread", 1, 0.25f);

    public static final DeferredItem<BlockItem> ALEXANDER_SEEDS =
        registerSeedItem("alexander_seeds", ALEXANDER_FLOWER);

    /**
     * The icon is a supplier because items do not exist yet while this field initialises. The tab
     * sits after the vanilla combat tab, and its title uses the key itemGroup plus the mod id.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> GLOWFLOWER_TAB =
        CREATIVE_MODE_TABS.register("glowflower_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup." + MODID))
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> MAIKE_FLOWER_ITEM.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Display order follows these accept calls, four per flower. Potted blocks have no
                // item and are not listed.
                output.accept(MAIKE_FLOWER_ITEM.get());
                output.accept(MAIKE_DOUGH.get());
                output.accept(MAIKE_BREAD.get());
                output.accept(MAIKE_SEEDS.get());
                output.accept(EMMY_FLOWER_ITEM.get());
                output.accept(EMMY_DOUGH.get());
                output.accept(EMMY_BREAD.get());
                output.accept(EMMY_SEEDS.get());
                output.accept(MARTIN_FLOWER_ITEM.get());
                output.accept(MARTIN_DOUGH.get());
                output.accept(MARTIN_BREAD.get());
                output.accept(MARTIN_SEEDS.get());
                output.accept(MALEA_FLOWER_ITEM.get());
                output.accept(MALEA_DOUGH.get());
                output.accept(MALEA_BREAD.get());
                output.accept(MALEA_SEEDS.get());
                output.accept(BOB_FLOWER_ITEM.get());
                output.accept(BOB_DOUGH.get());
                output.accept(BOB_BREAD.get());
                output.accept(BOB_SEEDS.get());
                output.accept(ALEXANDER_FLOWER_ITEM.get());
                output.accept(ALEXANDER_DOUGH.get());
                output.accept(ALEXANDER_BREAD.get());
                output.accept(ALEXANDER_SEEDS.get());
            }).build());

    public MaikesGlowflower(IEventBus modEventBus, ModContainer modContainer) {
        // Blocks, items, modifier type and tab would never be registered without these calls, and
        // any get() on their holders would then fail.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        PLACEMENT_MODIFIER_TYPES.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);

        // Common type means the same spec loads on both client and server; Config reads its values
        // from this spec.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC, MODID + "-common.toml");
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after parallel setup, since addPlant
        // changes the pot's plant map, which is shared.
        event.enqueueWork(() -> {
            // addPlant maps a flower id to its potted block, so using the flower on an empty
            // vanilla pot swaps in the matching potted form.
            FlowerPotBlock flowerPot = (FlowerPotBlock) Blocks.FLOWER_POT;
            flowerPot.addPlant(MAIKE_FLOWER.getId(), POTTED_MAIKE_FLOWER);
            flowerPot.addPlant(EMMY_FLOWER.getId(), POTTED_EMMY_FLOWER);
            flowerPot.addPlant(MARTIN_FLOWER.getId(), POTTED_MARTIN_FLOWER);
            flowerPot.addPlant(MALEA_FLOWER.getId(), POTTED_MALEA_FLOWER);
            flowerPot.addPlant(BOB_FLOWER.getId(), POTTED_BOB_FLOWER);
            flowerPot.addPlant(ALEXANDER_FLOWER.getId(), POTTED_ALEXANDER_FLOWER);
        });
    }

    private static DeferredBlock<GlowFlowerBlock> registerGlowFlower(String name, int lightLevel) {
        // randomTicks is needed, or randomTick never runs and LIT never changes after placement.
        // Light is read per state: a flower registered with 13 gives 13 when lit and 0 otherwise.
        return BLOCKS.register(name, key -> new GlowFlowerBlock(BlockBehaviour.Properties.of()
            .setId(ResourceKey.create(Registries.BLOCK, key))
            .noCollision()
            .instabreak()
            .randomTicks()
            .sound(SoundType.GRASS)
            .lightLevel(state -> state.getValue(GlowFlowerBlock.LIT) ? lightLevel : 0)));
    }

    private static DeferredBlock<FlowerPotBlock> registerPottedGlowFlower(String name, DeferredBlock<GlowFlowerBlock> flowerBlock, int lightLevel) {
        // The supplier gives the empty vanilla pot this block reverts to when emptied. Light
        // ignores state, so a potted flower glows at its level by day too.
        return BLOCKS.register(name, key -> new FlowerPotBlock(
            () -> (FlowerPotBlock) Blocks.FLOWER_POT,
            flowerBlock,
            BlockBehaviour.Properties.of()
                .setId(ResourceKey.create(Registries.BLOCK, key))
                .instabreak()
                .lightLevel(state -> lightLevel)));
    }

    private static DeferredItem<BlockItem> registerFlowerItem(String name, DeferredBlock<GlowFlowerBlock> flowerBlock) {
        // Calling flowerBlock.get() inside the factory defers the lookup until item registration,
        // after blocks exist.
        return ITEMS.register(name, key -> new SearchableBlockItem(flowerBlock.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));
    }

    private static DeferredItem<BlockItem> registerSeedItem(String name, DeferredBlock<GlowFlowerBlock> flowerBlock) {
        return ITEMS.register(name, key -> new SearchableBlockItem(flowerBlock.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));
    }

    private static DeferredItem<Item> registerSearchableItem(String name) {
        return ITEMS.register(name, key -> new SearchableItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));
    }

    private static DeferredItem<Item> registerGlowBread(String name, int nutrition, float saturation) {
        // The food component makes the bread edible. All other behaviour, including the tooltip,
        // matches the dough.
        return ITEMS.register(name, key -> new SearchableItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))
            .food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build())));
    }

    /**
     * Adds one dark purple translated hint line after whatever lines the base item writes.
     */
    public static class SearchableItem extends Item {
        public SearchableItem(Properties properties) {
            super(properties);
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            super.appendHoverText(stack, context, tooltipDisplay, tooltipComponents, tooltipFlag);
            tooltipComponents.accept(Component.translatable("tooltip.maikesglowflower.search_hint").withStyle(ChatFormatting.DARK_PURPLE));
        }
    }

    /**
     * Same tooltip hint as SearchableItem, for items that place a block.
     */
    public static class SearchableBlockItem extends BlockItem {
        public SearchableBlockItem(Block block, Properties properties) {
            super(block, properties);
        }

        @Override
        public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            super.appendHoverText(stack, context, tooltipDisplay, tooltipComponents, tooltipFlag);
            tooltipComponents.accept(Component.translatable("tooltip.maikesglowflower.search_hint").withStyle(ChatFormatting.DARK_PURPLE));
        }
    }

    /**
     * A bush-type plant with a lit flag; the light function set at registration reads that flag.
     */
    public static class GlowFlowerBlock extends BushBlock {
        public static final BooleanProperty LIT = BooleanProperty.create("lit");

        public GlowFlowerBlock(Properties properties) {
            super(properties);
            // stateDefinition already contains LIT here, because the superclass constructor builds
            // it through createBlockStateDefinition. Unlit is the default.
            registerDefaultState(stateDefinition.any().setValue(LIT, false));
        }

        @Override
        public BlockState getStateForPlacement(BlockPlaceContext context) {
            // A flower placed by a player starts in the right state at once instead of waiting for
            // a random tick.
            return defaultBlockState().setValue(LIT, shouldGlow(context.getLevel()));
        }

        @Override
        protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
            boolean shouldGlow = shouldGlow(level);
            // Writing only on a change avoids needless block updates and client syncs on most
            // ticks. The switch lags dusk or dawn until a random tick lands.
            if (state.getValue(LIT) != shouldGlow) {
                // UPDATE_ALL updates neighbours and sends the change to clients.
                level.setBlock(pos, state.setValue(LIT, shouldGlow), Block.UPDATE_ALL);
            }
        }

        @Override
        protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
            // Without this, setValue on LIT throws, because the property would not belong to the
            // block's states.
            builder.add(LIT);
        }

        private static boolean shouldGlow(Level level) {
            // The level's isDarkOutside check is the only condition for glowing; it uses no light
            // reading at the flower's position.
            return level.isDarkOutside();
        }
    }
}
