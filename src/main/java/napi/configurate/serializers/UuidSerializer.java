/*
 * Stores a UUID as its string form and parses it back with UUID.fromString.
 */
package napi.configurate.serializers;

import java.util.UUID;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class UuidSerializer implements NodeSerializer<UUID> {

    @Override
    public UUID deserialize(ConfigNode node) throws NodeSerializingException {
        // Any string that is not in UUID form, including the empty-string fallback, makes
        // fromString throw IllegalArgumentException, which is not wrapped in
        // NodeSerializingException.
        return UUID.fromString(node.getString());
    }

    @Override
    public void serialize(UUID value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value.toString());
    }
}
