// Stands in for TooltipDisplay.
package net.minecraft.world.item.component;

public class TooltipDisplay {
}
