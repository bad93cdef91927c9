// Stands in for ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
    public final List<Entry> entries = new ArrayList<>();

    public static class Entry {
        public List<String> path;
        public String comment;
        public String translation;
    }

    public static class IntValue extends Entry {
        public int defaultValue;
        public int min;
        public int max;
        private int value;

        /**
         * The value starts at the default and can be read at once, unlike NeoForge, which throws
         * if the config has not been loaded yet.
         */
        public int get() {
            return value;
        }

        public void set(int value) {
            this.value = value;
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;
        private String translation;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder translation(String key) {
            translation = key;
            return this;
        }

        public Builder push(String name) {
            add(new Entry(), name);
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            IntValue value = add(new IntValue(), name);
            value.defaultValue = defaultValue;
            value.value = defaultValue;
            value.min = min;
            value.max = max;
            return value;
        }

        private <E extends Entry> E add(E entry, String name) {
            entry.path = new ArrayList<>(path);
            entry.path.add(name);
            entry.comment = comment;
            entry.translation = translation;
            comment = translation = null;
            spec.entries.add(entry);
            return entry;
        }

        public ModConfigSpec build() {
            return spec;
        }
    }
}
