/*
 * Wraps an archive source behind one set of methods for listing entries, finding an entry by path
 * and opening an entry's stream. Each method first calls checkSource, then dispatches on the
 * runtime type of source, testing ZipFile before ArchiveFile, so an object that is both takes the
 * ZipFile path.
 */
package app.zip.model;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipFile;

public class ArchiveReader {
    @NonNull
    public final Object source;

    public ArchiveReader(@NonNull ArchiveFile archiveFile) {
        this.source = archiveFile;
        checkSource();
    }

    public Enumeration entries2() {
        checkSource();
        if (source instanceof ZipFile) {
            return ((ZipFile) source).entries();
        } else if (source instanceof ArchiveFile) {
            return ((ArchiveFile) source).entries();
        } else {
            return null;
        }
    }

    public InputStream getInputStream2(ZipEntryWrapper entry) throws IOException {
        checkSource();
        if (source instanceof ZipFile) {
            return ((ZipFile) source).getInputStream(entry.getZipEntry());
        } else if (source instanceof ArchiveFile) {
            return ((ArchiveFile) source).getInputStream(entry.getEntryData());
        } else {
            return null;
        }
    }

    /**
     * Throws RuntimeException unless source is a ZipFile or an ArchiveFile; since source is final,
     * the null-returning else branches after this call are not reached.
     */
    public void checkSource() {
        if (source instanceof ZipFile || source instanceof ArchiveFile) {
            return;
        }
        throw new RuntimeException("使用了不支持的类");
    }

    public ZipEntryWrapper getEntry2(String path) {
        checkSource();
        if (source instanceof ZipFile) {
            return new ZipEntryWrapper(((ZipFile) source).getEntry(path));
        } else if (source instanceof ArchiveFile) {
            return new ZipEntryWrapper(((ArchiveFile) source).getEntry(path));
        } else {
            return null;
        }
    }
}
