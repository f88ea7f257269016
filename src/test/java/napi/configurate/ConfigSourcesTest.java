/*
 * Checks that each kind of source loads the sample and that a copied resource is written once to
 * its copy directory, with later saves going there. It also checks that saving or loading fails
 * with IOException when a source has no writable file or no resource to read.
 */
package napi.configurate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import napi.configurate.source.ConfigSource;
import napi.configurate.source.ConfigSources;
import napi.configurate.yaml.YamlConfiguration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigSourcesTest {

    @TempDir
    Path dir;

    private static Configuration build(ConfigSource source) {
        return YamlConfiguration.builder().source(source).build();
    }

    @Test
    void everySourceLoads() throws Exception {
        Path file = YamlConfigurationTest.copySample(this.dir);
        // The resource source finds sample.yml on the test class path through the class loader of
        // this test's class.
        for (ConfigSource source : Arrays.asList(
                ConfigSources.file(file.toFile()),
                ConfigSources.path(file),
                ConfigSources.url("sample.yml", file.toUri().toURL()),
                ConfigSources.resource("sample.yml", this),
                ConfigSources.inputStream("sample.yml", Files.newInputStream(file)))) {
            Configuration config = build(source);
            config.reload();
            // The source's class name serves as the failure message and shows which source broke.
            assertEquals("napi", config.getNode("name").getString(), source.getClass().getSimpleName());
        }
    }

    @Test
    void resourceIsCopiedOnceThenSavedThere() throws Exception {
        Path copies = this.dir.resolve("copies");
        Configuration config = build(ConfigSources.resource("sample.yml", this).copyTo(copies));
        config.reload();
        assertTrue(Files.exists(copies.resolve("sample.yml")));

        config.getNode("port").setValue(1);
        config.save();

        // A fresh resource source with the same copy directory finds the copy already present, so
        // it reads port 1 instead of the resource's 8080.
        Configuration again = build(ConfigSources.resource("sample.yml", this).copyTo(copies));
        again.reload();
        assertEquals(1, again.getNode("port").getInt());
    }

    @Test
    void sourcesWithNowhereToGoFail() throws Exception {
        Path file = this.dir.resolve("sample.yml");
        Files.write(file, "a: 1\n".getBytes());
        Configuration url = build(ConfigSources.url("sample.yml", file.toUri().toURL()));
        url.reload();
        // A URL source has no file and no copy directory, so getWriter throws.
        assertThrows(IOException.class, url::save);

        Configuration absent = build(ConfigSources.resource("absent.yml", this));
        IOException e = assertThrows(IOException.class, absent::reload);
        assertTrue(e.getMessage().contains("absent.yml"));
    }

}
