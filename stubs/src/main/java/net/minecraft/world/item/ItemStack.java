// Stands in for ItemStack.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.TooltipDisplay;

public record ItemStack(Item item) {
    public Component getHoverName() {
        return Component.translatable(item.descriptionId);
    }

    /**
     * Gives only the name and appendHoverText lines; Minecraft adds more.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        item.appendHoverText(this, context, new TooltipDisplay(), lines::add, flag);
        return lines;
    }
}
