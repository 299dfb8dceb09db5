/*
 * Checks BinaryReader's little-endian reads and its position count, and ByteCodec's UTF-16
 * decoding and zlib inflation.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;

public class BinaryReaderTest {
    @Test
    public void readsLittleEndianValues() throws Exception {
        BinaryReader r = new BinaryReader(new ByteArrayInputStream(new byte[]{
                0x34, 0x12, (byte) 0xFF, (byte) 0xFF, 0x78, 0x56, 0x34, 0x12, (byte) 0xFE, 0x0A, (byte) 0xFF, 0x41, 0x00, 0x42, 0x00}));
        // Bytes 34 12, read low byte first, give 0x1234; FF FF gives -1 because the short is
        // signed.
        assertEquals(0x1234, r.readShort());
        assertEquals(-1, r.readShort());
        assertEquals(0x12345678, r.readInt());
        // FE read as unsigned is 254, not -2.
        assertEquals(254, r.readUnsignedByte());
        // The hex digits are upper case and follow the byte order.
        assertEquals("0AFF", r.readHexString(2));
        assertEquals("AB", ByteCodec.decodeUtf16(r.readBytes(4)));
        // 2 + 2 + 4 + 1 + 2 + 4 = 15 bytes consumed.
        assertEquals(15, r.position);

        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped)) {
            out.write("book".getBytes());
        }
        // DeflaterOutputStream writes the zlib format, which inflate must accept.
        assertArrayEquals("book".getBytes(), ByteCodec.inflate(zipped.toByteArray()));
    }
}
