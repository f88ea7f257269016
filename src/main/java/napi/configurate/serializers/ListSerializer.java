/*
 * Turns a node's list children into a new ArrayList of their raw values. Writing hands the given
 * list to setValue unchanged.
 */
package napi.configurate.serializers;

import java.util.ArrayList;
import java.util.List;

import napi.configurate.data.ConfigNode;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializingException;

public class ListSerializer implements NodeSerializer<List> {

    @Override
    public List deserialize(ConfigNode node) throws NodeSerializingException {
        // A new list is built on every call, so a node with no list children yields an empty,
        // mutable list. Elements keep whatever type getObject returns.
        List<Object> list = new ArrayList<>();
        List<? extends ConfigNode> children = node.getChildrenList();
        for(ConfigNode child : children) {
            list.add(child.getObject());
        }
        return list;
    }

    @Override
    public void serialize(List value, ConfigNode node) throws NodeSerializingException {
        node.setValue(value);
    }

}
