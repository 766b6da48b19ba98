// Stand-in for Forge: values by path, which the host sets in place of a config file.
package net.minecraftforge.common;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ForgeConfigSpec {
    private volatile Map<String, Object> config = Map.of();

    public void setConfig(Map<String, ?> config) {
        this.config = (Map<String, Object>) config;
    }

    public static final class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            // Ignores the element validator, which Forge applies to the loaded list's entries.
            return () -> (List<? extends T>) spec.config.getOrDefault(path, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public interface ConfigValue<T> {
        T get();
    }
}
