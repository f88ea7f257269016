/*
 * Keeps a static registry from exact classes to NodeSerializer instances. DefaultSerializers.init
 * fills it first, while the class loads, and register adds more later. Lookups use the object's
 * exact runtime class, so a subclass or interface finds nothing unless it was registered itself.
 */
package napi.configurate.serializing;

import java.util.HashMap;
import java.util.Map;

import napi.configurate.DefaultSerializers;
import napi.configurate.data.ConfigNode;
import napi.util.Preconditions;

public final class NodeSerializers {

    /**
     * Keyed by exact Class; registering the same class twice replaces the earlier serializer.
     */
    private static final Map<Class<?>, NodeSerializer<?>> SERIALIZERS;

    static {
        // The map must exist before DefaultSerializers.init runs, since that call registers into
        // it.
        SERIALIZERS = new HashMap<>();

        DefaultSerializers.init();
    }

    private NodeSerializers() {
    }

    public static NodeSerializer<?> getSerializer(Class<?> type) {
        return SERIALIZERS.get(type);
    }

    public static <T> void register(Class<T> type, NodeSerializer<T> serializer) {
        SERIALIZERS.put(type, serializer);
    }


    public static <T> T deserialize(Class<T> type, ConfigNode node) throws NodeSerializingException {
        NodeSerializer<?> serializer = getSerializer(type);
        // A missing serializer gives null here instead of an exception, and the cast to T is
        // unchecked, so a wrong serializer surfaces only where the caller uses the result.
        return (serializer == null ? null : (T) serializer.deserialize(node));
    }

    public static <T> void serialize(T object, ConfigNode node) throws NodeSerializingException {
        Preconditions.checkNotNull(object, "Serializable object is null");
        NodeSerializer<?> serializer = getSerializer(object.getClass());

        if (serializer != null) {
            ((NodeSerializer) serializer).serialize(object, node);
        } else {
            // Unlike deserialize, a missing serializer is treated as an error here.
            throw new NodeSerializingException("Cannot find serializer for type " + object.getClass());
        }
    }

}
