package napi.configurate.source;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A configuration read from a URL. It can be written only to a copy directory.
 */
public class SourceUrl extends AbstractConfigSource {

    private final URL url;

    public SourceUrl(String name, URL url) {
        super(name);
        this.url = url;
    }

    @Override
    public InputStream getStream() throws IOException {
        // Opens a new stream from the URL on each call, so every reload reads it again.
        return this.url.openStream();
    }

}
