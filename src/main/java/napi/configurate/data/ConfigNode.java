/*
 * Defines a tree node of configuration data, reached by key or path, with typed getters, child
 * access and mutation. Each no-argument getter is a default method that forwards to its overload
 * with a fixed fallback: false, zero of the matching type, an empty string, null, or an empty
 * list.
 */
package napi.configurate.data;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import napi.configurate.serializing.NodeSerializingException;

public interface ConfigNode {

    ConfigNode getNode(Object... path);

    NodeType getType();

    Object getKey();

    Object[] getPath();

    ConfigNode getParent();
    ConfigNode getChild(Object key);

    default boolean getBoolean() {
        return this.getBoolean(false);
    }

    boolean getBoolean(boolean def);

    default byte getByte() {
        return this.getByte((byte) 0);
    }

    byte getByte(byte def);

    default short getShort() {
        return this.getShort((short) 0);
    }

    short getShort(short def);

    default int getInt() {
        return this.getInt(0);
    }

    int getInt(int def);

    default long getLong() {
        return this.getLong(0L);
    }

    long getLong(long def);

    default float getFloat() {
        return this.getFloat(0.0f);
    }

    float getFloat(float def);

    default double getDouble() {
        return this.getDouble(0.0);
    }

    double getDouble(double def);

    /**
     * The fallback here is the empty string, not null, unlike getObject and getValue.
     */
    default String getString() {
        return this.getString("");
    }

    String getString(String def);

    default Object getObject() {
        return this.getObject(null);
    }

    Object getObject(Object def);

    /**
     * The fallback is null, unlike the primitive getters, whose fallback is zero or false.
     */
    default <T> T getValue(Class<T> type) throws NodeSerializingException {
        return getValue(type, null);
    }

    <T> T getValue(Class<T> type, T def) throws NodeSerializingException;

    default <T> List<T> getList(Class<T> clazz) throws NodeSerializingException {
        // Collections.emptyList is immutable, so a caller that receives this fallback cannot add
        // to it.
        return getList(clazz, Collections.emptyList());
    }

    <T> List<T> getList(Class<T> clazz, List<T> def) throws NodeSerializingException;

    boolean hasListChildren();
    boolean hasMapChildren();

    List<? extends ConfigNode> getChildrenList();
    Map<Object, ? extends ConfigNode> getChildrenMap();

    void setValue(Object value);
    ConfigNode removeChild(Object key);

    void mergeWith(ConfigNode node);

}
