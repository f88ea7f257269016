/*
 * Converts between Byte and a config node. Reading uses the no-argument getByte, so its zero
 * fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class ByteSerializer implements NodeSerializer<Byte> {

    @Override
    public Byte deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getByte();
    }

    @Override
    public void serialize(Byte value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
