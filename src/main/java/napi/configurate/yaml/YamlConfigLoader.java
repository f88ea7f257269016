/*
 * Reads and writes a YAML ConfigNode tree through a ConfigSource using SnakeYAML. load parses the
 * whole document into a map and wraps it in a fresh root node. save dumps the node's plain object
 * form through the source's writer, shaped by the given DumperOptions.
 */
package napi.configurate.yaml;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Map;

import napi.configurate.data.ConfigLoader;
import napi.configurate.data.ConfigNode;
import napi.configurate.source.ConfigSource;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfigLoader implements ConfigLoader {

    private final ConfigSource source;
    private final Yaml yaml;

    public YamlConfigLoader(DumperOptions options, ConfigSource source) {
        this.source = source;
        // SafeConstructor limits parsing to standard YAML types, so a document cannot build
        // arbitrary Java objects.
        this.yaml = new Yaml(new SafeConstructor(), new Representer(), options);
    }

    @Override
    public ConfigNode load() throws Exception {
        Map<Object, Object> map;
        try (Reader reader = source.getReader()) {
            // An empty document loads as null; the root's setValue(null) then returns early,
            // leaving an empty node. A top-level list or scalar fails this map assignment with
            // ClassCastException.
            map = yaml.load(reader);
        }
        // The root has a null key and no parent.
        YamlConfigNode node = new YamlConfigNode(null, null);
        node.setValue(map);

        return node;
    }

    @Override
    public void save(ConfigNode node) throws IOException {
        try (Writer writer = source.getWriter()) {
            yaml.dump(node.getObject(), writer);
        }
    }

}
