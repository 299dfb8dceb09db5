package fileloader;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * Wraps a File as a Glide resource and adds nothing to the base class.
 */
public class FileResource extends SimpleResource<File> {
    public FileResource(File file) {
        super(file);
    }
}
