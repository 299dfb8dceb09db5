package fileloader;

import java.io.File;

import resource.AppLogger;

/**
 * Wraps a File as load data and adds nothing to the base class.
 */
public class FileResource extends AppLogger<File> {
    public FileResource(File file) {
        super(file);
    }
}
