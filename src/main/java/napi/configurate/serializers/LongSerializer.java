/*
 * Converts between Long and a config node. Reading uses the no-argument getLong, so its 0L
 * fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class LongSerializer implements NodeSerializer<Long> {

    @Override
    public Long deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getLong();
    }

    @Override
    public void serialize(Long value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
