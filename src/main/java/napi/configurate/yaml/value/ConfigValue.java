/*
 * Base for the value held by a config node: it fixes the node type and the owning container at
 * construction, and subclasses supply reading, writing and child access. The no-argument getValue
 * passes null as the default, so subclasses decide what a missing value yields.
 */
package napi.configurate.yaml.value;

import java.util.Collection;

import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;

public abstract class ConfigValue {

    private final NodeType type;
    private final ConfigNode container;

    public ConfigValue(NodeType type, ConfigNode container) {
        this.type = type;
        this.container = container;
    }

    public NodeType getType() {
        return type;
    }

    public ConfigNode getContainer() {
        return container;
    }

    public Object getValue() {
        return getValue(null);
    }

    public abstract Object getValue(Object def);
    public abstract void setValue(Object value);

    public abstract ConfigNode getChild(Object key);
    public abstract ConfigNode addChild(Object key, ConfigNode node);
    public abstract ConfigNode addChildIfAbsent(Object key, ConfigNode node);
    public abstract Collection<ConfigNode> listChildNodes();
}
