/*
 * Converts between String and a config node. Reading uses the no-argument getString, so its
 * empty-string fallback applies, and writing stores the value directly with setValue.
 */
package napi.configurate.serializers;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class StringSerializer implements NodeSerializer<String> {

    @Override
    public String deserialize(ConfigNode node) throws NodeSerializingException {
        return node.getString();
    }

    @Override
    public void serialize(String value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }
}
