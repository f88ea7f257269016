/*
 * Holds a YAML mapping as key-to-node children in insertion order. setValue rebuilds the children
 * from a plain map, getValue turns them back into a plain map, and the child methods read and
 * change the backing map directly. removeChild and getChildrenMap also work on that map.
 */
package napi.configurate.yaml.value;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;
import napi.configurate.yaml.YamlConfigNode;

public class ValueObject extends ConfigValue {

    /**
     * LinkedHashMap keeps keys in the order they were added, so output follows input order.
     */
    private Map<Object, ConfigNode> children = new LinkedHashMap<>();

    public ValueObject(ConfigNode container) {
        super(NodeType.OBJECT, container);
    }

    @Override
    public Object getValue(Object def) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for(Map.Entry<Object, ConfigNode> entry : children.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getObject());
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValue(Object value) {
        // Values that are not a Map are ignored, and the existing children stay.
        if(value instanceof Map) {
            Map<?, ?> valueAsMap = (Map<?, ?>) value;
            Map<Object, ConfigNode> map = new LinkedHashMap<>();
            for(Map.Entry<?, ?> entry : valueAsMap.entrySet()) {
                // Entries with a null value are left out, so {a=1, b=null} ends up with only child
                // a.
                if(entry.getValue() == null) {
                    continue;
                }
                ConfigNode node = new YamlConfigNode(entry.getKey(), getContainer());
                node.setValue(entry.getValue());
                // The map key is taken from the new node's getKey(), not read again from the input
                // entry.
                map.put(node.getKey(), node);
            }
            this.children = map;
        }
    }

    @Override
    public ConfigNode getChild(Object key) {
        return children.get(key);
    }

    @Override
    public ConfigNode addChild(Object key, ConfigNode node) {
        // Follows Map.put: it returns the node that was replaced, or null if the key was new.
        return children.put(key, node);
    }

    @Override
    public ConfigNode addChildIfAbsent(Object key, ConfigNode node) {
        // Returns the node already stored under the key and leaves it in place, or null if this
        // node was inserted.
        return children.putIfAbsent(key, node);
    }

    @Override
    public Collection<ConfigNode> listChildNodes() {
        return children.values();
    }

    public ConfigNode removeChild(Object key) {
        return this.children.remove(key);
    }

    public Map<Object, ? extends ConfigNode> getChildrenMap() {
        // Returns the live backing map, so changes through it change this value's children.
        return this.children;
    }
}
