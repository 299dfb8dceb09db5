package app.io2;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;

import java.io.EOFException;
import java.io.IOException;

import static android.system.OsConstants.SEEK_CUR;
import static android.system.OsConstants.SEEK_SET;
import static app.io2.IoExceptions.toIOException;

public final class FdIo {

    public static void seek(ParcelFileDescriptor fd, long offset) throws IOException {
        try {
            Os.lseek(fd.getFileDescriptor(), offset, SEEK_SET);
        } catch (ErrnoException e) {
            throw toIOException(e);
        }
    }

    public static long size(ParcelFileDescriptor fd) throws IOException {
        try {
            return Os.fstat(fd.getFileDescriptor()).st_size;
        } catch (ErrnoException e) {
            throw toIOException(e);
        }
    }

    /**
     * Never seeks past the end of the file and returns the count actually skipped; n ≤ 0 skips
     * nothing. Example: at 90 of 100 bytes, skip(20) returns 10.
     */
    public static int skip(ParcelFileDescriptor fd, int n) throws IOException {
        if (n <= 0) return 0;
        long remaining = n;
        long startPos = position(fd);
        long endPos = size(fd);
        if (startPos + n > endPos) {
            remaining = endPos - startPos;
        }
        seek(fd, startPos + remaining);
        return (int) remaining;
    }

    /**
     * Loops because one read may return fewer bytes than asked. A negative count throws
     * EOFException.
     */
    public static void readFully(ParcelFileDescriptor fd, byte[] buf, int off, int len) throws IOException {
        int count = 0;
        do {
            int read = readChunk(fd, buf, off + count, len - count);
            if (read < 0) {
                throw new EOFException();
            }
            count += read;
        } while (count < len);
    }

    /**
     * Seeking 0 bytes from the current offset returns the position without moving it.
     */
    public static long position(ParcelFileDescriptor fd) throws IOException {
        try {
            return Os.lseek(fd.getFileDescriptor(), 0, SEEK_CUR);
        } catch (ErrnoException e) {
            throw toIOException(e);
        }
    }

    public static int read(ParcelFileDescriptor fd, byte[] buf, int off, int len) throws IOException {
        try {
            int n = Os.read(fd.getFileDescriptor(), buf, off, len);
            // Os.read gives 0 at end of file; report it as -1 like a stream does.
            return n == 0 && len > 0 ? -1 : n;
        } catch (ErrnoException e) {
            throw toIOException(e);
        }
    }

    public static int readChunk(ParcelFileDescriptor fd, byte[] buf, int off, int len) throws IOException {
        return read(fd, buf, off, len);
    }

    public static void readFully(ParcelFileDescriptor fd, byte[] buf) throws IOException {
        readFully(fd, buf, 0, buf.length);
    }

    public static final byte[] scratch = new byte[8];

    /**
     * Returns the byte as 0–255, or -1 when the read reports -1.
     */
    public static int readByte(ParcelFileDescriptor fd) throws IOException {
        int count = readChunk(fd, scratch, 0, 1);
        return count != -1 ? scratch[0] & 0xFF : -1;
    }
}
