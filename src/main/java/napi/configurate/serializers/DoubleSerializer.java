/*
 * Converts between Double and a config node. Reading uses the no-argument getDouble, so its 0.0
 * fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class DoubleSerializer implements NodeSerializer<Double> {

    @Override
    public Double deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getDouble();
    }

    @Override
    public void serialize(Double value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
