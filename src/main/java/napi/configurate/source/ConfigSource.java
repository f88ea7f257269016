/*
 * A named place configuration text is read from and written to, as buffered text or a raw stream,
 * with copyTo and an optional copy directory.
 */
package napi.configurate.source;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;

public interface ConfigSource {

    String getName();


    Optional<Path> getCopyDirectory();

    ConfigSource copyTo(Path path);

    /**
     * Converts the string with Paths.get and delegates to the Path overload.
     */
    default ConfigSource copyTo(String path) {
        return copyTo(Paths.get(path));
    }


    BufferedReader getReader() throws IOException;

    BufferedWriter getWriter() throws IOException;

    InputStream getStream() throws IOException;


}
