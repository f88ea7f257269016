/*
 * Holds a YAML sequence as an ordered list of child nodes. setValue wraps each element of a
 * collection in a new node keyed by its index, getValue unwraps them back into plain objects, and
 * getList converts each element to a requested type. The key-based child methods do nothing here
 * and return null.
 */
package napi.configurate.yaml.value;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;
import napi.configurate.serializing.NodeSerializers;
import napi.configurate.serializing.NodeSerializingException;
import napi.configurate.yaml.YamlConfigNode;

public class ValueList extends ConfigValue {

    private List<ConfigNode> list = new ArrayList<>();

    public ValueList(ConfigNode container) {
        super(NodeType.LIST, container);
    }

    @Override
    public Object getValue(Object def) {
        List<Object> values = new ArrayList<>();
        for(ConfigNode node : list) {
            values.add(node.getObject());
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValue(Object value) {
        // Any value that is not a Collection is ignored, and the current list is kept.
        if(value instanceof Collection) {
            List<ConfigNode> values = new ArrayList<>();
            Collection<?> valuesAsColl = (Collection<?>) value;
            int i = 0;
            for(Object obj : valuesAsColl) {
                // Keys run 0, 1, 2 in iteration order, and each new node gets this value's
                // container as its parent.
                ConfigNode node = new YamlConfigNode(i, getContainer());
                node.setValue(obj);
                values.add(node);
                i++;
            }
            // The new list replaces the old one in full, so nodes from a previous setValue are
            // dropped.
            this.list = values;
        }
    }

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
        // Callers get the backing list itself, so changes to it change this value.
        return this.list;
    }

    public <T> List<T> getList(Class<T> type, List<T> def) throws NodeSerializingException {
        List<T> list = new ArrayList<>();
        for(ConfigNode node : this.list) {
            // Exceptions from deserialization propagate, so one bad element fails the whole call.
            T value = NodeSerializers.deserialize(type, node);
            if(value != null) {
                list.add(value);
            }
        }
        // Elements that deserialize to null are dropped, so a list whose three elements all
        // deserialize to null returns def, not an empty list.
        return list.isEmpty() ? def : list;
    }
}
