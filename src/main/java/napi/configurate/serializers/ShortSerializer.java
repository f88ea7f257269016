/*
 * Converts between Short and a config node. Reading uses the no-argument getShort, so its zero
 * fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class ShortSerializer implements NodeSerializer<Short> {

    @Override
    public Short deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getShort();
    }

    @Override
    public void serialize(Short value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
