/*
 * Holds a configuration's source, the loader built from it and the loaded root node, and answers
 * every ConfigNode query by delegating to that root. Subclasses supply buildLoader. The first
 * reload creates the loader, and each reload replaces the root. Both the loader and the root stay
 * null until reload runs, so save, updateByTemplate and every node accessor depend on a prior
 * reload.
 */
package napi.configurate;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import napi.configurate.data.ConfigLoader;
import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;
import napi.configurate.serializing.NodeSerializingException;
import napi.configurate.source.ConfigSource;

public abstract class AbstractConfiguration implements Configuration {

    /**
     * Fixed at construction; the first reload builds the loader from it, and getSource returns it
     * as is.
     */
    private final ConfigSource source;

    /**
     * Created on the first reload and reused after that, so later reloads read through the same
     * loader instance.
     */
    private ConfigLoader loader;
    private ConfigNode root;

    public AbstractConfiguration(ConfigSource source) {
        this.source = source;
    }

    @Override
    public ConfigLoader getLoader() {
        return this.loader;
    }

    @Override
    public void reload() throws Exception {
        if(this.loader == null) {
            this.loader = buildLoader(this.source);
        }
        // Each reload replaces the whole root, discarding any setValue, removeChild or mergeWith
        // changes not yet saved.
        this.root = this.loader.load();
    }

    @Override
    public void save() throws IOException {
        // Writes the current root through the loader that reload created; both are only set by
        // reload.
        this.loader.save(this.root);
    }

    @Override
    public void updateByTemplate(ConfigSource source) throws Exception {
        // The template gets its own temporary loader while this.loader is left as it was, so the
        // save below writes to this configuration's own source, not the template's.
        ConfigLoader loader = buildLoader(source);

        ConfigNode template = loader.load();
        // Merges the template into the live root, then saves at once so the merged tree is
        // persisted.
        mergeWith(template);
        save();
    }

    /**
     * From here on each ConfigNode method forwards to root, so the configuration behaves as its
     * root node.
     */
    @Override
    public ConfigNode getChild(Object key) {
        return root.getChild(key);
    }

    @Override
    public ConfigSource getSource() {
        return this.source;
    }

    @Override
    public ConfigNode getRoot() {
        return root;
    }

    @Override
    public ConfigNode getNode(Object... path) {
        return this.root.getNode(path);
    }

    @Override
    public NodeType getType() {
        return root.getType();
    }

    @Override
    public Object getKey() {
        return root.getKey();
    }

    @Override
    public Object[] getPath() {
        return root.getPath();
    }

    @Override
    public ConfigNode getParent() {
        return root.getParent();
    }

    @Override
    public boolean getBoolean(boolean def) {
        return root.getBoolean(def);
    }

    @Override
    public byte getByte(byte def) {
        return root.getByte(def);
    }

    @Override
    public short getShort(short def) {
        return root.getShort(def);
    }

    @Override
    public int getInt(int def) {
        return root.getInt(def);
    }

    @Override
    public long getLong(long def) {
        return root.getLong(def);
    }

    @Override
    public float getFloat(float def) {
        return root.getFloat(def);
    }

    @Override
    public double getDouble(double def) {
        return root.getDouble(def);
    }

    @Override
    public String getString(String def) {
        return root.getString(def);
    }

    @Override
    public Object getObject(Object def) {
        return root.getObject(def);
    }

    @Override
    public <T> T getValue(Class<T> type, T def) throws NodeSerializingException {
        return root.getValue(type, def);
    }

    @Override
    public <T> List<T> getList(Class<T> type, List<T> def) throws NodeSerializingException {
        return root.getList(type, def);
    }

    @Override
    public boolean hasListChildren() {
        return root.hasListChildren();
    }

    @Override
    public boolean hasMapChildren() {
        return root.hasMapChildren();
    }

    @Override
    public List<? extends ConfigNode> getChildrenList() {
        return root.getChildrenList();
    }

    @Override
    public Map<Object, ? extends ConfigNode> getChildrenMap() {
        return root.getChildrenMap();
    }

    @Override
    public void setValue(Object value) {
        root.setValue(value);
    }

    @Override
    public ConfigNode removeChild(Object key) {
        return root.removeChild(key);
    }

    @Override
    public void mergeWith(ConfigNode node) {
        root.mergeWith(node);
    }
}
