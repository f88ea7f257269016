/*
 * Converts between Integer and a config node. Reading uses the no-argument getInt, so its zero
 * fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class IntSerializer implements NodeSerializer<Integer> {

    @Override
    public Integer deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getInt();
    }

    @Override
    public void serialize(Integer value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
