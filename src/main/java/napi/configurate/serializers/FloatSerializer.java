/*
 * Converts between Float and a config node. Reading uses the no-argument getFloat, so its 0.0f
 * fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class FloatSerializer implements NodeSerializer<Float> {

    @Override
    public Float deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getFloat();
    }

    @Override
    public void serialize(Float value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
