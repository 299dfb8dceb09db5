/*
 * Static helpers for byte data: hex formatting, inflation of a whole zlib-compressed buffer, and
 * little-endian UTF-16 decoding.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Random;
import java.util.zip.InflaterInputStream;

public class ByteCodec {

    public static final Random RANDOM = new Random();

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length);

        // Each byte becomes exactly two uppercase hex digits, with a leading 0 where needed: byte
        // 0x05 gives "05", byte -1 gives "FF".
        for(int i = 0; i < bytes.length; ++i) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if(hex.length() < 2) {
                builder.append(0);
            }

            builder.append(hex.toUpperCase());
        }

        return builder.toString();
    }

    public static byte[] inflate(byte[] buf) throws Exception{
        ByteArrayInputStream in = new ByteArrayInputStream(buf);
        InputStream z = new InflaterInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] array = new byte[8192];
        // Drains the inflater in 8192-byte chunks until read returns -1; InflaterInputStream
        // expects zlib format, with header and checksum, by default.
        while (true) {
            int read = z.read(array);
            if (read == -1) {
                break;
            }
            out.write(array, 0, read);
        }
        z.close();
        out.flush();
        return out.toByteArray();
    }

    public static String decodeUtf16(byte[] raw) {
        // Each pair of bytes is one char with the second byte high, so 0x41 0x00 gives 'A'; an odd
        // trailing byte is ignored.
        int length = raw.length/2;
        char[] ch = new char[length];
        StringBuilder sb = new StringBuilder();

        int i = 0;
        for(int k = 0; i < length; ++i) {
            k = i*2;
            int m = raw[k + 1]&0xFF;
            m = m << 8;
            m = m | raw[k]&0xFF;
            if (m < 0) {
                m = m + 0xFFFF;
            }
            ch[i] = (char)m;
            sb.append(ch[i]);
        }
        return sb.toString();
    }
}
