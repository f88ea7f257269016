package napi.configurate.source;

import java.io.IOException;
import java.io.InputStream;

/**
 * A class-path resource, found through the class loader of the app object's class. It can be
 * written only to a copy directory.
 */
public class SourceResource extends AbstractConfigSource {

    private final Object app;

    public SourceResource(String name, Object app) {
        super(name);
        this.app = app;
    }

    @Override
    public InputStream getStream() throws IOException {
        // ClassLoader resource names take no leading slash, so "sample.yml" is found at the
        // class-path root.
        InputStream stream = this.app.getClass().getClassLoader().getResourceAsStream(getName());
        // A missing resource becomes an IOException naming it, not a null stream.
        if (stream == null) {
            throw new IOException("Resource " + getName() + " not found");
        }
        return stream;
    }

}
