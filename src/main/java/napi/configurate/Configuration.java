package napi.configurate;

import java.io.IOException;

import napi.configurate.data.ConfigLoader;
import napi.configurate.data.ConfigNode;
import napi.configurate.source.ConfigSource;

/**
 * Represents runtime object that wraps around ConfigNode and provides more features such as
 * config reloading, saving and updating by template.
 */
public interface Configuration extends ConfigNode {

    ConfigSource getSource();

    ConfigNode getRoot();

    ConfigLoader getLoader();

    /**
     * Creates a loader for any source. reload() uses it for this configuration's source and
     * updateByTemplate() for template sources.
     */
    ConfigLoader buildLoader(ConfigSource source);

    void reload() throws Exception;
    void save() throws IOException;
    void updateByTemplate(ConfigSource source) throws Exception;

}
