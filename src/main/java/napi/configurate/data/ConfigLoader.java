/*
 * Reads a whole node tree from storage with load and writes a given root back with save.
 */
package napi.configurate.data;

import java.io.IOException;

public interface ConfigLoader {

    ConfigNode load() throws Exception;
    void save(ConfigNode root) throws IOException;

}
