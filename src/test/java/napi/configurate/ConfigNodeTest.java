/*
 * Tests the node API on a freshly loaded sample YAML: typed reads through registered serializers,
 * defaults for absent nodes, serializer failure handling, tree browsing by map and list children,
 * and merging and copying of subtrees. Each test loads its own copy of the sample into a JUnit
 * temporary directory, so changes made in one test do not reach the others.
 */
package napi.configurate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import napi.configurate.data.ConfigNode;
import napi.configurate.data.NodeType;
import napi.configurate.serializing.NodeSerializer;
import napi.configurate.serializing.NodeSerializers;
import napi.configurate.serializing.NodeSerializingException;
import napi.configurate.yaml.YamlConfigNode;
import napi.configurate.yaml.YamlConfiguration;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigNodeTest {

    @TempDir
    Path dir;

    private Configuration config;

    @BeforeEach
    void load() throws Exception {
        // loadSample copies sample.yml into the temp dir and reloads it, so nodes hold the file's
        // values before each test runs.
        this.config = YamlConfigurationTest.loadSample(this.dir, YamlConfiguration.builder());
    }

    @Test
    void readsAndWritesTypedObjects() throws Exception {
        assertEquals(Boolean.TRUE, this.config.getNode("debug").getValue(Boolean.class));
        assertEquals(8080, this.config.getNode("port").getValue(Integer.class));
        // 9000000000 is outside the int range, so it is read back as a Long.
        assertEquals(9000000000L, this.config.getNode("seed").getValue(Long.class));
        assertEquals(0.5, this.config.getNode("ratio").getValue(Double.class));
        assertEquals("napi", this.config.getNode("name").getValue(String.class));
        assertEquals(UUID.fromString("0b5e7a52-3c1d-4b8e-9f00-1a2b3c4d5e6f"), this.config.getNode("id").getValue(UUID.class));
        assertEquals(Arrays.asList("a", "b"), this.config.getNode("tags").getValue(List.class));

        UUID uuid = UUID.randomUUID();
        this.config.getNode("owner").setValue(uuid);
        // A UUID is expected to be stored as its string form.
        assertEquals(uuid.toString(), this.config.getNode("owner").getString());

        // Registering a Duration serializer lets setValue and getValue handle Duration; it stores
        // the ISO-8601 text from toString and parses it back with Duration.parse.
        NodeSerializers.register(Duration.class, new NodeSerializer<Duration>() {
            @Override
            public Duration deserialize(ConfigNode node) {
                return Duration.parse(node.getString());
            }

            @Override
            public void serialize(Duration object, ConfigNode node) {
                node.setValue(object.toString());
            }
        });
        this.config.getNode("timeout").setValue(Duration.ofSeconds(30));
        assertEquals(Duration.ofSeconds(30), this.config.getNode("timeout").getValue(Duration.class));
    }

    @Test
    void missingNodeGivesDefaults() throws Exception {
        ConfigNode absent = this.config.getNode("absent");
        // An absent node returns the given default, and getValue without a default returns null
        // rather than throwing.
        assertEquals("x", absent.getObject("x"));
        assertEquals(5, absent.getValue(Integer.class, 5));
        assertNull(absent.getValue(Integer.class));
        assertEquals("YamlConfigNode:{null}", absent.toString());
    }

    @Test
    void serializerFailures() {
        // Setting an object that has no registered serializer is expected to leave the old value
        // in place rather than throw.
        this.config.getNode("name").setValue(new Object());
        assertEquals("napi", this.config.getNode("name").getString());

        // Serializing null is rejected with a NullPointerException carrying this exact message.
        NullPointerException e = assertThrows(NullPointerException.class, () -> NodeSerializers.serialize(null, this.config.getNode("name")));
        assertEquals("Serializable object is null", e.getMessage());
    }

    @SuppressWarnings("unchecked")
    @Test
    void listSerializerWritesList() throws NodeSerializingException {
        // The serializer looked up for List is cast to a List<String> serializer and writes two
        // strings into a scalar node, which then reads back as a list.
        ConfigNode node = this.config.getNode("name");
        ((NodeSerializer<List<String>>) NodeSerializers.getSerializer(List.class)).serialize(Arrays.asList("p", "q"), node);
        assertEquals(Arrays.asList("p", "q"), node.getList(String.class));
    }

    @Test
    void browsesTheTree() {
        ConfigNode db = this.config.getNode("db");
        // Children are expected in file order, host before pool, so the child map keeps insertion
        // order.
        assertEquals(Arrays.asList("host", "pool"), Arrays.asList(db.getChildrenMap().keySet().toArray()));
        assertEquals(2, db.getChildrenList().size());
        assertTrue(db.hasMapChildren());
        assertEquals(NodeType.OBJECT, db.getType());

        ConfigNode tags = this.config.getNode("tags");
        assertTrue(tags.hasListChildren());
        assertFalse(tags.hasMapChildren());
        assertEquals(NodeType.LIST, tags.getType());
        assertEquals("b", tags.getChildrenList().get(1).getString());

        ConfigNode size = this.config.getNode("db", "pool", "size");
        assertEquals(NodeType.SCALAR, size.getType());
        assertEquals("size", size.getKey());
        // getPath lists keys from the root down, ending with the node's own key.
        assertArrayEquals(new Object[]{"db", "pool", "size"}, size.getPath());
        assertEquals("pool", size.getParent().getKey());
    }

    @Test
    void mergesAndCopiesNodes() {
        YamlConfigNode other = new YamlConfigNode(null, null);
        other.setValue(Collections.singletonMap("db", Collections.singletonMap("host", "remote")));
        other.getNode("db", "port").setValue(5432);
        // Merging keeps existing values: host stays localhost instead of remote, while port, which
        // the config lacks, is added as 5432.
        this.config.mergeWith(other);
        assertEquals("localhost", this.config.getNode("db", "host").getString());
        assertEquals(5432, this.config.getNode("db", "port").getInt());

        // Setting a node as a value copies its subtree, so copy/pool/size reads 10 just like
        // db/pool/size.
        this.config.getNode("copy").setValue(this.config.getNode("db"));
        assertEquals(10, this.config.getNode("copy", "pool", "size").getInt());
        assertEquals("YamlConfigNode:{localhost}", this.config.getNode("copy", "host").toString());
    }

}
