package napi.configurate.source;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

/**
 * What every source shares: its name, its copy directory, and UTF-8 reading and writing. With a
 * copy directory the source's own bytes are copied there once, and later reads and writes go to
 * that copy.
 */
public abstract class AbstractConfigSource implements ConfigSource {

    private final String name;
    /**
     * When null, reads go to getStream and writes go to getFile.
     */
    private Path copyDirectory;

    protected AbstractConfigSource(String name) {
        this.name = name;
    }

    /**
     * The file written to when there is no copy directory, or null when the source has none.
     */
    protected Path getFile() {
        // With this default, getWriter throws unless a copy directory is set.
        return null;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Optional<Path> getCopyDirectory() {
        return Optional.ofNullable(this.copyDirectory);
    }

    @Override
    public ConfigSource copyTo(Path path) {
        // Only records the directory and returns this for chaining. The copy is made on the first
        // read.
        this.copyDirectory = path;
        return this;
    }

    @Override
    public BufferedReader getReader() throws IOException {
        if (this.copyDirectory == null) {
            return new BufferedReader(new InputStreamReader(getStream(), StandardCharsets.UTF_8));
        }

        Path copy = this.copyDirectory.resolve(this.name);
        // The copy is made only when absent. Later runs read the saved copy, not the source, so
        // saved edits survive.
        if (Files.notExists(copy)) {
            // Files.copy does not create missing parent directories.
            Files.createDirectories(this.copyDirectory);
            // The source stream is closed here, but the returned reader is the caller's to close.
            try (InputStream stream = getStream()) {
                Files.copy(stream, copy);
            }
        }
        return Files.newBufferedReader(copy, StandardCharsets.UTF_8);
    }

    @Override
    public BufferedWriter getWriter() throws IOException {
        Path target = this.copyDirectory == null ? getFile() : this.copyDirectory.resolve(this.name);
        if (target == null) {
            throw new IOException("Source " + this.name + " has nowhere to write without a copy directory");
        }
        // Creates the file, or truncates an existing one before writing.
        return Files.newBufferedWriter(target, StandardCharsets.UTF_8);
    }

}
