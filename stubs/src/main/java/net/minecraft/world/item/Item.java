// Stands in for Item.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.TooltipDisplay;

public class Item {
    final String descriptionId;
    private final FoodProperties food;

    public Item(Properties properties) {
        // Unlike Minecraft, a '/' in the path stays as is rather than becoming '.'.
        this.descriptionId = "item." + properties.id.location().toString().replace(':', '.');
        this.food = properties.food;
    }

    public FoodProperties getFoodProperties() {
        return food;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    public interface TooltipContext {
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private FoodProperties food;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties food(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
