/*
 * Holds either a ZipEntry or a ZipEntryData in one object, so callers can read the name, size and
 * directory status without knowing which one it is. Each accessor checks the type and then
 * branches on instanceof. The Object constructor checks the type at once, while the typed
 * constructors need no check.
 */
package app.zip.model;

import androidx.annotation.NonNull;

import java.util.zip.ZipEntry;

public class ZipEntryWrapper {

    @NonNull
    public final Object entry;

    public ZipEntryWrapper(@NonNull ZipEntry entry) {
        this.entry = entry;
    }

    public ZipEntryWrapper(@NonNull ZipEntryData entry) {
        this.entry = entry;
    }

    public ZipEntryWrapper(@NonNull Object entry) {
        this.entry = entry;
        checkType();
    }

    public long getSize2() {
        checkType();
        // For a ZipEntry this is the uncompressed size. For a ZipEntryData it is the compressed
        // size, or -1 while that entry's flag bit 1 is unset.
        return entry instanceof ZipEntry ? ((ZipEntry) entry).getSize() : entry instanceof ZipEntryData ? ((ZipEntryData) entry).getCompressedSize() : -1;
    }

    public void checkType() {
        if (entry instanceof ZipEntry || entry instanceof ZipEntryData) {
        } else throw new RuntimeException("使用了不支持的类");
    }

    public boolean isDirectory2() {
        checkType();
        return entry instanceof ZipEntry ? ((ZipEntry) entry).isDirectory()
                : entry instanceof ZipEntryData ? ((ZipEntryData) entry).isDirectory() : true;
    }

    public String getName2() {
        checkType();
        return entry instanceof ZipEntry ? ((ZipEntry) entry).getName()
                : entry instanceof ZipEntryData ? ((ZipEntryData) entry).getName() : null;
    }

    /**
     * This cast is unchecked and throws ClassCastException when the object holds a ZipEntry;
     * getZipEntry does the same in reverse.
     */
    public ZipEntryData getEntryData() {
        return (ZipEntryData) entry;
    }

    public ZipEntry getZipEntry() {
        return (ZipEntry) entry;
    }
}
