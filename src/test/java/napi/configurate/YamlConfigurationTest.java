/*
 * Tests the YAML configuration end to end against the sample.yml resource: typed reads with
 * defaults, block-style saving with a custom indent, reload replacing unsaved changes, closing of
 * readers and writers, and template updates. Two static helpers copy the sample into a temp
 * directory and load it, and the other test classes reuse them.
 */
package napi.configurate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import napi.configurate.source.ConfigSource;
import napi.configurate.source.ConfigSources;
import napi.configurate.source.SourcePath;
import napi.configurate.yaml.YamlConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class YamlConfigurationTest {

    @TempDir
    Path dir;

    /**
     * Copies sample.yml into dir and returns the copy.
     */
    static Path copySample(Path dir) throws Exception {
        Path file = dir.resolve("sample.yml");
        // Files.copy fails if the target already exists, so each directory can hold only one copy.
        Files.copy(YamlConfigurationTest.class.getResourceAsStream("/sample.yml"), file);
        return file;
    }

    /**
     * Copies sample.yml into dir and loads it as a caller does.
     */
    static Configuration loadSample(Path dir, YamlConfiguration.Builder builder) throws Exception {
        Configuration config = builder.source(ConfigSources.path(copySample(dir))).build();
        // reload fills the tree from the source, as callers do before reading any node.
        config.reload();
        return config;
    }

    @Test
    void readsTypedValuesAndDefaults() throws Exception {
        Configuration config = loadSample(this.dir, YamlConfiguration.builder());

        assertEquals("napi", config.getNode("name").getString());
        assertEquals(8080, config.getNode("port").getInt());
        assertEquals(9000000000L, config.getNode("seed").getLong());
        assertEquals(0.5, config.getNode("ratio").getDouble());
        assertTrue(config.getNode("debug").getBoolean());
        assertEquals(10, config.getNode("db", "pool", "size").getInt());
        assertEquals(Arrays.asList("a", "b"), config.getNode("tags").getList(String.class));

        assertEquals(7, config.getNode("absent").getInt(7));
        // A value that cannot be read as the requested type, such as name read as an int, also
        // gives the default, just as an absent node does.
        assertEquals(3, config.getNode("name").getInt(3));
        // A map node asked for a string also falls back, here to d.
        assertEquals("d", config.getNode("db").getString("d"));
        assertEquals(Collections.singletonList("x"), config.getNode("name").getList(String.class, Collections.singletonList("x")));
    }

    @Test
    void savesChangesInBlockStyle() throws Exception {
        // indent(4) sets each nested level four spaces deep, which the block-style checks below
        // expect.
        Configuration config = loadSample(this.dir, YamlConfiguration.builder().indent(4));

        config.getNode("port").setValue(9090);
        config.getNode("extra", "nested").setValue("v");
        config.removeChild("tags");
        // Setting null is expected to drop the key on save, as removeChild does for tags.
        config.getNode("debug").setValue(null);
        config.save();

        String text = new String(Files.readAllBytes(this.dir.resolve("sample.yml")), StandardCharsets.UTF_8);
        assertTrue(text.contains("port: 9090\n"), text);
        // Nested maps must be written in block style, with each level four more spaces in.
        assertTrue(text.contains("db:\n    host: localhost\n    pool:\n        size: 10\n"), text);
        assertTrue(text.contains("extra:\n    nested: v\n"), text);
        assertFalse(text.contains("tags") || text.contains("debug"), text);

        // reload() replaces the tree with what was saved, dropping the unsaved change.
        config.getNode("port").setValue(1);
        config.reload();
        assertEquals(9090, config.getNode("port").getInt());
    }

    @Test
    void closesWhatItReadsAndWrites() throws Exception {
        List<String> closed = new ArrayList<>();
        // Wrapping the reader and writer records each close, so the test can see that reload
        // closes its reader and save closes its writer, in that order.
        ConfigSource source = new SourcePath(copySample(this.dir)) {
            @Override
            public BufferedReader getReader() throws IOException {
                return new BufferedReader(super.getReader()) {
                    @Override
                    public void close() throws IOException {
                        closed.add("reader");
                        super.close();
                    }
                };
            }

            @Override
            public BufferedWriter getWriter() throws IOException {
                return new BufferedWriter(super.getWriter()) {
                    @Override
                    public void close() throws IOException {
                        closed.add("writer");
                        super.close();
                    }
                };
            }
        };
        Configuration config = YamlConfiguration.builder().source(source).build();
        config.reload();
        config.save();
        assertEquals(Arrays.asList("reader", "writer"), closed);
    }

    @Test
    void updatesByTemplateIntoOwnSource() throws Exception {
        Configuration config = loadSample(this.dir, YamlConfiguration.builder());
        Path template = this.dir.resolve("template.yml");
        String templateText = "name: other\nextra: 1\ndb:\n  user: root\n";
        Files.write(template, templateText.getBytes(StandardCharsets.UTF_8));

        // Keys found only in the template are added, existing values win, and the result is saved
        // to the config's own source while the template file stays untouched.
        config.updateByTemplate(ConfigSources.path(template));

        Configuration saved = YamlConfiguration.builder().source(ConfigSources.path(this.dir.resolve("sample.yml"))).build();
        saved.reload();
        // name keeps napi over the template's other, while extra and db/user come from the
        // template and db/host is kept.
        assertEquals("napi", saved.getNode("name").getString());
        assertEquals(1, saved.getNode("extra").getInt());
        assertEquals("root", saved.getNode("db", "user").getString());
        assertEquals("localhost", saved.getNode("db", "host").getString());
        assertEquals(templateText, new String(Files.readAllBytes(template), StandardCharsets.UTF_8));
    }

}
