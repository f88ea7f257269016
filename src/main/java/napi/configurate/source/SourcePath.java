/*
 * Reads a configuration from one file path and, without a copy directory, writes back to that same
 * file.
 */
package napi.configurate.source;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A configuration file, read from and written to its path.
 */
public class SourcePath extends AbstractConfigSource {

    private final Path path;

    public SourcePath(Path path) {
        // Only the file name is kept as the source name, so a copy lands under that name.
        super(path.getFileName().toString());
        this.path = path;
    }

    @Override
    protected Path getFile() {
        return this.path;
    }

    @Override
    public InputStream getStream() throws IOException {
        return Files.newInputStream(this.path);
    }

}
