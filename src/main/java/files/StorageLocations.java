/*
 * Holds the base directory for stored files.
 */
package files;

import java.io.File;

public final class StorageLocations {
    public final File baseDir;

    public StorageLocations(File baseDir) {
        this.baseDir = baseDir;
    }
}
