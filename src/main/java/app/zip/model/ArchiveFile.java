/*
 * Opens a zip file and indexes it from the central directory, without scanning the local entries.
 * Each entry's local header offset is stored alongside it. getInputStream later seeks there, reads
 * the whole compressed body into memory, and inflates it when the method is DEFLATED. All
 * multi-byte fields are read as little-endian through u16 and u32. The single RandomAccessFile is
 * shared, so reads are synchronized.
 */
package app.zip.model;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

/**
 * A zip archive read from its central directory into ZipEntryData entries, in archive order.
 */
public class ArchiveFile implements Closeable {
    public final RandomAccessFile raf;
    public final Map<String, ZipEntryData> entries = new LinkedHashMap<>();
    public final Map<ZipEntryData, Long> localHeaderOffsets = new HashMap<>();

    public ArchiveFile(File file) throws IOException {
        raf = new RandomAccessFile(file, "r");
        // If indexing fails, the file is closed before the exception is rethrown, so a failed
        // constructor leaves no open handle.
        try {
            readCentralDirectory();
        } catch (IOException | RuntimeException e) {
            try {
                raf.close();
            } catch (IOException suppressed) {
                // A failure while closing is attached to the original exception instead of
                // replacing it.
                e.addSuppressed(suppressed);
            }
            throw e;
        }
    }

    public void readCentralDirectory() throws IOException {
        // The end record (0x06054b50) sits in the last 22 bytes plus a comment of up to 0xFFFF.
        long length = raf.length();
        // The end record is 22 bytes and may be followed by a comment of up to 0xFFFF bytes, so
        // the scan runs backward from length-22. For a file shorter than 22 bytes pos is negative,
        // the loop never runs, and the archive is rejected.
        long pos = length - 22;
        long stop = Math.max(0, pos - 0xFFFF);
        byte[] end = new byte[22];
        for (; pos >= stop; pos--) {
            raf.seek(pos);
            if (raf.read(end) == 22 && u32(end, 0) == 0x06054b50L) {
                break;
            }
        }
        if (pos < stop) {
            throw new ZipException("not a zip archive");
        }
        // In the end record, offset 10 holds the entry count, 12 the directory size and 16 the
        // directory offset.
        int count = u16(end, 10);
        byte[] dir = new byte[(int) u32(end, 12)];
        raf.seek(u32(end, 16));
        raf.readFully(dir);
        int off = 0;
        for (int i = 0; i < count; i++) {
            // Each entry must start with the central header signature; anything else stops the
            // read.
            if (u32(dir, off) != 0x02014b50L) {
                throw new ZipException("bad central directory entry");
            }
            // Offsets 28, 30 and 32 hold the name, extra and comment lengths. The fixed part of a
            // header is 46 bytes.
            int nameLen = u16(dir, off + 28);
            int extraLen = u16(dir, off + 30);
            int commentLen = u16(dir, off + 32);
            // Names are always decoded as UTF-8.
            String name = new String(dir, off + 46, nameLen, "UTF-8");
            ZipEntryData e = new ZipEntryData(name, nameLen);
            e.setMethod(u16(dir, off + 10));
            e.dosTime = (int) u32(dir, off + 12);
            e.setCrc(u32(dir, off + 16));
            e.setCompressedSize(u32(dir, off + 20));
            e.setSize(u32(dir, off + 24));
            byte[] extra = new byte[extraLen];
            System.arraycopy(dir, off + 46 + nameLen, extra, 0, extraLen);
            e.parseExtra(extra);
            if (commentLen > 0) {
                e.setComment(new String(dir, off + 46 + nameLen + extraLen, commentLen, "UTF-8"));
            }
            // When names repeat, the later entry replaces the earlier one here, but both keep
            // their offsets.
            entries.put(name, e);
            // Offset 42 holds the start of this entry's local header.
            localHeaderOffsets.put(e, u32(dir, off + 42));
            // For example, a 46-byte header with an 8-byte name and no extra or comment moves the
            // offset forward by 54.
            off += 46 + nameLen + extraLen + commentLen;
        }
    }

    public Enumeration<ZipEntryData> entries() {
        return Collections.enumeration(entries.values());
    }

    public ZipEntryData getEntry(String name) {
        return entries.get(name);
    }

    /**
     * The entry's data, inflated when it is stored deflated.
     */
    public synchronized InputStream getInputStream(ZipEntryData entry) throws IOException {
        Long offset = localHeaderOffsets.get(entry);
        // Entries that did not come from this archive give null.
        if (offset == null) {
            return null;
        }
        byte[] header = new byte[30];
        raf.seek(offset);
        raf.readFully(header);
        byte[] data = new byte[(int) entry.getCompressedSize()];
        // The local header's own name and extra lengths, at 26 and 28, are used because they can
        // differ from the central directory's. For example, offset 0 with an 8-byte name and no
        // extra puts the data at 38.
        raf.seek(offset + 30 + u16(header, 26) + u16(header, 28));
        raf.readFully(data);
        InputStream in = new ByteArrayInputStream(data);
        // Any method other than DEFLATED is returned as raw bytes.
        if (entry.getMethod() != ZipEntry.DEFLATED) {
            return in;
        }
        // nowrap is true because zip entries hold raw deflate data with no zlib header.
        final Inflater inflater = new Inflater(true);
        return new InflaterInputStream(in, inflater) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    // end releases the Inflater's native memory even if closing the stream fails.
                    inflater.end();
                }
            }
        };
    }

    @Override
    public void close() throws IOException {
        raf.close();
    }

    public static int u16(byte[] b, int off) {
        // Little-endian: the low byte comes first.
        return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8);
    }

    public static long u32(byte[] b, int off) {
        // The mask keeps the value unsigned, for example bytes 50 4B 05 06 read as 0x06054b50.
        return (u16(b, off) | ((long) u16(b, off + 2) << 16)) & 0xFFFFFFFFL;
    }
}
