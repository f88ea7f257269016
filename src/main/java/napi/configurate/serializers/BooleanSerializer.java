/*
 * Converts between Boolean and a config node. Reading uses the no-argument getBoolean, so its
 * false fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class BooleanSerializer implements NodeSerializer<Boolean> {

    @Override
    public Boolean deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getBoolean();
    }

    @Override
    public void serialize(Boolean value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
