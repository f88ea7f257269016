package napi.configurate.source;

import java.io.InputStream;

/**
 * A configuration read once from a given stream. It can be written only to a copy directory.
 */
public class SourceInputStream extends AbstractConfigSource {

    private final InputStream stream;

    public SourceInputStream(String name, InputStream stream) {
        super(name);
        this.stream = stream;
    }

    @Override
    public InputStream getStream() {
        // Every call returns the same stream, so its content can be read by only one reload.
        return this.stream;
    }

}
