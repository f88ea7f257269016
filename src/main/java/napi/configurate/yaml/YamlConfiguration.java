/*
 * Builds a YAML Configuration through a fluent Builder that collects a ConfigSource and SnakeYAML
 * DumperOptions, and gives those options to every loader the configuration creates. The builder
 * starts with an indent of two and block flow style, and later calls can change either before
 * build.
 */
package napi.configurate.yaml;

import napi.configurate.AbstractConfiguration;
import napi.configurate.Configuration;
import napi.configurate.ConfigurationBuilder;
import napi.configurate.data.ConfigLoader;
import napi.configurate.source.ConfigSource;

import org.yaml.snakeyaml.DumperOptions;

public class YamlConfiguration extends AbstractConfiguration {

    /**
     * The same instance goes to every loader created by buildLoader.
     */
    private final DumperOptions options;

    /**
     * Private, so instances come only from Builder.build.
     */
    private YamlConfiguration(DumperOptions options, ConfigSource source) {
        super(source);

        this.options = options;
    }

    @Override
    public ConfigLoader buildLoader(ConfigSource source) {
        return new YamlConfigLoader(this.options, source);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder implements ConfigurationBuilder {

        private ConfigSource source;
        private final DumperOptions options;

        protected Builder() {
            options = new DumperOptions();
            // Defaults are set through the public setters, so calling them again after
            // construction overrides them.
            indent(2);
            flowStyle(DumperOptions.FlowStyle.BLOCK);
        }

        public Builder indent(int indent) {
            options.setIndent(indent);
            return this;
        }

        public Builder flowStyle(DumperOptions.FlowStyle style) {
            options.setDefaultFlowStyle(style);
            return this;
        }

        public Builder scalarStyle(DumperOptions.ScalarStyle style) {
            options.setDefaultScalarStyle(style);
            return this;
        }

        public Builder source(ConfigSource source) {
            this.source = source;
            return this;
        }


        @Override
        public Configuration build() {
            // Passes the builder's own DumperOptions object, so later changes through this builder
            // also reach configurations already built; a source never set is passed on as null.
            return new YamlConfiguration(this.options, this.source);
        }

    }

}
