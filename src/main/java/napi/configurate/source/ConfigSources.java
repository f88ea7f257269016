/*
 * Static factories that wrap a File, a Path, a path string, a URL, a named resource or an
 * InputStream in the matching ConfigSource type; nothing is opened or checked when a source is
 * created.
 */
package napi.configurate.source;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigSources {

    private ConfigSources() {
    }

    public static ConfigSource file(File file) {
        return new SourceFile(file);
    }

    public static ConfigSource path(Path path) {
        return new SourcePath(path);
    }

    /**
     * Paths.get throws InvalidPathException for a string that is not a valid path.
     */
    public static ConfigSource path(String path) {
        return new SourcePath(Paths.get(path));
    }

    public static ConfigSource url(String name, URL url) {
        return new SourceUrl(name, url);
    }

    public static ConfigSource resource(String name, Object app) {
        return new SourceResource(name, app);
    }

    public static ConfigSource inputStream(String name, InputStream stream) {
        return new SourceInputStream(name, stream);
    }

}
