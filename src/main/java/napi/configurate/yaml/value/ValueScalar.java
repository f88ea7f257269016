/*
 * Holds a single leaf value and offers typed getters over it. Each getter reads the raw value and
 * returns its own default when the value is null or has the wrong type. The child-related methods
 * return null.
 */
package napi.configurate.yaml.value;

import java.util.Collection;

import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;

public class ValueScalar extends ConfigValue {

    private Object value;

    public ValueScalar(ConfigNode container) {
        super(NodeType.SCALAR, container);
    }

    @Override
    public Object getValue(Object def) {
        return this.value == null ? def : this.value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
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
        return null;
    }

    public boolean getBoolean(boolean def) {
        // Only a stored Boolean counts, so the string "true" returns def.
        return getValue() instanceof Boolean ? (boolean) getValue() : def;
    }

    public byte getByte(byte def) {
        // Narrows through intValue and then a byte cast, so a stored 300 gives 300 and then (byte)
        // 44, with no range check.
        return getValue() instanceof Number ? (byte) getInt(def) : def;
    }

    public short getShort(short def) {
        // Narrows the same way: a stored 70000 becomes (short) 4464.
        return getValue() instanceof Number ? (short) getInt(def) : def;
    }

    public int getInt(int def) {
        // intValue truncates decimals, so a stored 3.9 gives 3.
        return getValue() instanceof Number ? ((Number) getValue()).intValue() : def;
    }

    public long getLong(long def) {
        return getValue() instanceof Number ? ((Number) getValue()).longValue() : def;
    }

    public float getFloat(float def) {
        // Goes through doubleValue and then a float cast, which can lose precision.
        return getValue() instanceof Number ? (float) getDouble(def) : def;
    }

    public double getDouble(double def) {
        return getValue() instanceof Number ? ((Number) getValue()).doubleValue() : def;
    }

    public String getString(String def) {
        // Any non-null value is turned into a string, so a stored number 5 gives "5".
        return getValue() != null ? getValue().toString() : def;
    }
}
