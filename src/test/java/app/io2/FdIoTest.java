/*
 * Checks FdIo's descriptor reads against a temporary six-byte file: readFully fills a five-byte
 * buffer, readByte returns the last byte as an unsigned value and then -1, and a further readFully
 * throws EOFException. The nested OsRead shadow, installed by the Config annotation, stands in for
 * Os.read during the test. Every call in the test reads through the same descriptor and shares its
 * file position, so the asserts depend on their order.
 */
package app.io2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.ParcelFileDescriptor;
import android.system.Os;

import java.io.EOFException;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = FdIoTest.OsRead.class)
public class FdIoTest {
    /**
     * Robolectric has no native read(2): this one reads the descriptor and, like the system call,
     * gives 0 at end of file.
     */
    @Implements(Os.class)
    public static class OsRead {
        @Implementation
        protected static int read(FileDescriptor fd, byte[] bytes, int off, int len) throws IOException {
            int n = new FileInputStream(fd).read(bytes, off, len);
            // FileInputStream returns -1 at end of file; Math.max turns that into 0 and leaves
            // every real byte count unchanged.
            return Math.max(n, 0);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsThroughTheDescriptorToItsEnd() throws Exception {
        File file = tmp.newFile();
        // The last byte is stored as -56; readByte is expected to give it back as 200, so it must
        // mask the sign instead of widening it.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4, 5, (byte) 200});
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        byte[] buf = new byte[5];
        FdIo.readFully(fd, buf);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, buf);
        assertEquals(200, FdIo.readByte(fd));
        // After the sixth byte the file is exhausted, so readByte reports -1 instead of throwing.
        assertEquals(-1, FdIo.readByte(fd));
        // Nothing is left, so readFully cannot fill any of the 4 bytes and must throw instead of
        // returning a partly filled buffer.
        assertThrows(EOFException.class, () -> FdIo.readFully(fd, new byte[4]));
    }
}
