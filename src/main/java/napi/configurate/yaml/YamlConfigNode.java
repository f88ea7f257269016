/*
 * A mutable tree node for YAML data. Its behaviour comes from a swappable ConfigValue (null,
 * scalar, list or object), which setValue chooses from the kind of value given. Reading through
 * getChild or getNode creates missing children and turns the node into an object node, so lookups
 * change the tree. Typed getters return the caller's default when the value has the wrong kind.
 * Values that are not maps, collections, strings, numbers or booleans go to NodeSerializers, which
 * is handed this node to write into.
 */
package napi.configurate.yaml;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;
import napi.configurate.serializing.NodeSerializers;
import napi.configurate.serializing.NodeSerializingException;
import napi.configurate.yaml.value.ConfigValue;
import napi.configurate.yaml.value.ValueList;
import napi.configurate.yaml.value.ValueNull;
import napi.configurate.yaml.value.ValueObject;
import napi.configurate.yaml.value.ValueScalar;
import napi.util.logging.Logger;

public class YamlConfigNode implements ConfigNode {

    /**
     * Null for a root node.
     */
    private final Object key;
    private final ConfigNode parent;

    private ConfigValue value;

    public YamlConfigNode(Object key, ConfigNode parent) {
        this.key = key;
        this.parent = parent;
        // Each node starts with a ValueNull until setValue or addChild replaces it.
        this.value = new ValueNull(this);
    }

    @Override
    public ConfigNode getNode(Object... path) {
        // Because getChild creates what is missing, getNode("a", "b") on an empty root adds a and
        // then b under it, and the returned node always exists in the tree.
        ConfigNode pointer = this;

        for (Object key : path) {
            pointer = pointer.getChild(key);
        }

        return pointer;
    }

    @Override
    public ConfigNode getChild(Object key) {
        // A null result means the current value reports no child under key; a new empty node is
        // then attached through addChild, which replaces any non-object value.
        ConfigNode node = this.value.getChild(key);

        if (node == null) {
            node = new YamlConfigNode(key, this);
            addChild(node);
        }

        return node;
    }

    @Override
    public NodeType getType() {
        return (this.value == null ? NodeType.NULL : this.value.getType());
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object[] getPath() {
        LinkedList<Object> path = new LinkedList<>();

        ConfigNode node = this;

        if (node.getParent() == null) {
            return new Object[]{key};
        }

        do {
            path.addFirst(node.getKey());
            node = node.getParent();
        } while (node.getParent() != null);

        return path.toArray();
    }

    @Override
    public ConfigNode getParent() {
        return parent;
    }


    @Override
    public boolean getBoolean(boolean def) {
        // Each scalar getter follows the same pattern: a non-scalar node returns def, and a scalar
        // node leaves conversion and its fallback to ValueScalar.
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getBoolean(def) : def;
    }

    @Override
    public byte getByte(byte def) {
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getByte(def) : def;
    }

    @Override
    public short getShort(short def) {
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getShort(def) : def;
    }

    @Override
    public int getInt(int def) {
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getInt(def) : def;
    }

    @Override
    public long getLong(long def) {
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getLong(def) : def;
    }

    @Override
    public float getFloat(float def) {
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getFloat(def) : def;
    }

    @Override
    public double getDouble(double def) {
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getDouble(def) : def;
    }

    @Override
    public String getString(String def) {
        return getType() == NodeType.SCALAR ? ((ValueScalar) this.value).getString(def) : def;
    }

    @Override
    public Object getObject(Object def) {
        return this.value.getValue(def);
    }


    @Override
    public <T> T getValue(Class<T> type, T def) throws NodeSerializingException {
        // Falls back to def when this node holds no value, no serializer exists or it yields null.
        if (getType() == NodeType.NULL) {
            return def;
        }
        // The serializer receives this node itself rather than its raw object.
        T value = NodeSerializers.deserialize(type, this);
        return value == null ? def : value;
    }

    @Override
    public <T> List<T> getList(Class<T> type, List<T> def) throws NodeSerializingException {
        return getType() == NodeType.LIST ? ((ValueList) this.value).getList(type, def) : def;
    }


    @Override
    public boolean hasListChildren() {
        // Object nodes also count here, so getChildrenList returns children for map-shaped values
        // too.
        return getType() == NodeType.LIST || getType() == NodeType.OBJECT;
    }

    @Override
    public boolean hasMapChildren() {
        return getType() == NodeType.OBJECT;
    }


    @Override
    public List<? extends ConfigNode> getChildrenList() {
        // Copied into a new ArrayList, so changes to the returned list do not reach the value's
        // own collection.
        return hasListChildren() ? new ArrayList<ConfigNode>(this.value.listChildNodes()) : Collections.<ConfigNode>emptyList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<Object, ? extends ConfigNode> getChildrenMap() {
        return hasMapChildren() ? ((ValueObject) this.value).getChildrenMap() : Collections.<Object, ConfigNode>emptyMap();
    }


    @SuppressWarnings("unchecked")
    @Override
    public void setValue(Object value) {
        if (value == null) {
            if (this.parent != null) {
                this.parent.removeChild(getKey());
            }
            return;
        }

        if (value instanceof ConfigNode) {
            ConfigNode valueNode = (ConfigNode) value;

            if (valueNode.getType() == NodeType.NULL) {
                if (this.parent != null) {
                    this.parent.removeChild(getKey());
                }
                return;
            }

            // The new ConfigValue is chosen from the other node's type, then filled by setValue
            // below with that node's value.
            value = valueNode.getObject();
            if (valueNode.getType() == NodeType.LIST) {
                this.value = new ValueList(this);
            } else if (valueNode.getType() == NodeType.OBJECT) {
                this.value = new ValueObject(this);
            } else {
                this.value = new ValueScalar(this);
            }
        } else if (value instanceof Map) {
            this.value = new ValueObject(this);
        } else if (value instanceof Collection) {
            this.value = new ValueList(this);
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            this.value = new ValueScalar(this);
        } else {
            try {
                // Serializer failures are logged, not thrown, and the node keeps whatever value it
                // had before.
                NodeSerializers.serialize(value, this);
            } catch (NodeSerializingException e) {
                Logger.error("Cannot serialize object of class " + value.getClass() + ": ", e);
            }

            return;
        }
        // Reached only by the branches that picked a new ConfigValue, which is then filled from
        // value.
        this.value.setValue(value);
    }

    @Override
    public ConfigNode removeChild(Object key) {
        // Only object nodes have keyed children; for any other type nothing is removed and null is
        // returned.
        if (getType() == NodeType.OBJECT) {
            return ((ValueObject) this.value).removeChild(key);
        }

        return null;
    }

    public void addChild(ConfigNode node) {
        // Adding a child to a scalar or list node throws away that value and first makes the node
        // an empty object.
        if (!(this.value instanceof ValueObject)) {
            this.value = new ValueObject(this);
        }

        this.value.addChild(node.getKey(), node);
    }

    @Override
    public void mergeWith(ConfigNode node) {
        // Fills gaps from the template without overwriting matching values. With template {a: 1,
        // b: {c: 2}} and this {a: "x"}, a stays "x" because both are scalars, while b is created
        // by getNode and then set to {c: 2} because its type NULL differs from OBJECT.
        updateNode(node, this);
    }

    private void updateNode(ConfigNode templateNode, ConfigNode node) {
        // Only types are compared, so a scalar keeps its own content even when the template's
        // differs; a root whose type differs is replaced entirely.
        if (templateNode.getType() != node.getType()) {
            node.setValue(templateNode.getObject());
        }

        @SuppressWarnings("unchecked") Map<Object, ConfigNode> map = (Map<Object, ConfigNode>) templateNode.getChildrenMap();
        // Recursion follows map children only; list elements arrive only when a whole value is
        // copied by the type check above.
        for (Map.Entry<Object, ConfigNode> entry : map.entrySet()) {
            updateNode(entry.getValue(), node.getNode(entry.getKey()));
        }
    }


    @Override
    public String toString() {
        return "YamlConfigNode:{" + getObject() + "}";
    }


}
