package napi.configurate.yaml.value;

import java.util.Collection;

import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;

/**
 * Stands for an explicit null. Reads yield the default given, and writes are ignored.
 * listChildNodes returns null, not an empty collection.
 */
public class ValueNull extends ConfigValue {

    public ValueNull(ConfigNode container) {
        super(NodeType.NULL, container);
    }

    @Override
    public Object getValue(Object def) {
        return def;
    }

    @Override
    public void setValue(Object value) {}

    @Override
    public ConfigNode getChild(Object key) {
        return null;
    }

    @Override
    public ConfigNode addChild(Object key, ConfigNode node) {
        return null;
    }

    @Override
    public ConfigNode addChildIfAbsent(Object key, ConfigNode node) {
        return null;
    }

    @Override
    public Collection<ConfigNode> listChildNodes() {
        return null;
    }
}
