// Stands in for StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record StateDefinition<O, S>(S any) {
    public static class Builder<O, S> {
        public final Map<BooleanProperty, Boolean> values = new HashMap<>();

        public Builder<O, S> add(BooleanProperty... properties) {
            for (BooleanProperty property : properties) {
                // Duplicate properties are accepted here; the real builder throws.
                values.put(property, true);
            }
            return this;
        }
    }
}
