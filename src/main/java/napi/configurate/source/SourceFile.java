package napi.configurate.source;

import java.io.File;

/**
 * A configuration file given as a File.
 */
public class SourceFile extends SourcePath {

    /**
     * Behaves as a SourcePath on the same file: same name, same write target.
     */
    public SourceFile(File file) {
        super(file.toPath());
    }

}
