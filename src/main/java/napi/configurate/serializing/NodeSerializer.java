/*
 * Contract for turning a value of type T into the contents of a ConfigNode and back, where either
 * direction may fail with NodeSerializingException.
 */
package napi.configurate.serializing;

import napi.configurate.data.ConfigNode;

public interface NodeSerializer<T> {

    T deserialize(ConfigNode node) throws NodeSerializingException;

    void serialize(T object, ConfigNode node) throws NodeSerializingException;

}
