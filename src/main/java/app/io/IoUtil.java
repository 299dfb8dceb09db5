/*
 * Stream and reader helpers that copy everything through a buffer until end of input and count
 * what was copied. The byte and char paths each end in one loop. readBytes, readBytesSized and
 * copyStream reach copyStreamWithBuffer, while readReaderBytes and copyCount reach copyWithBuffer.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import app.function.ExceptionConsumer;

public class IoUtil {

    public static final byte[] buffer = new byte[8192];

    public static byte[] readBytes(InputStream data) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        copyStream(data, o);
        o.flush();
        return o.toByteArray();
    }

    /**
     * less only sets the initial capacity and is ignored when not positive; running out of memory
     * while copying returns null instead of throwing, so callers must check for null.
     */
    public static byte[] readBytesSized(InputStream data,int less) throws IOException {
        try {
            ByteArrayOutputStream o = less>0?new ByteArrayOutputStream(less):new ByteArrayOutputStream();
            copyStream(data, o);
            o.flush();
            return o.toByteArray();
        } catch (OutOfMemoryError e) {
            return null;//内存不足时返回null
        }
    }

    /**
     * Reads the whole reader into a string, then encodes it with the named charset; an unknown
     * charset name fails with UnsupportedEncodingException, which is an IOException.
     */
    public static byte[] readReaderBytes(Reader data,String encoding) throws IOException {
        StringWriter o1 = new StringWriter();
        copyCount(data, o1);
        o1.flush();
        return o1.toString().getBytes(encoding);
    }

    public static long copyStreamWithSize(InputStream is, OutputStream os, int bufferSize) throws IOException {
        return copyStreamWithBuffer(is, os, new byte[bufferSize]);
    }

    /**
     * A null input stream copies nothing and returns 0; otherwise it reads until read returns -1,
     * reusing the same buffer on each pass.
     */
    public static long copyStreamWithBuffer(InputStream is, OutputStream os, byte[] buffer) throws IOException {
        int len;
        long count = 0;
        if (is != null) {
            while((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                count += len;
            }
        }
        return count;

    }


    /**
     * A null closeable is a no-op; a close failure goes to exceptionConsumer when one is given and
     * is dropped otherwise.
     */
    public static void closeQuietly(Closeable closeable, ExceptionConsumer<IOException> exceptionConsumer) throws IOException {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            if (exceptionConsumer != null){
                exceptionConsumer.accept(ioe);
            }
        }
    }

    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        copyStreamWithSize(is, os, 8192);
    }

    public static int length(Object[] array) {
        return array == null ? 0 : array.length;
    }

    /**
     * Returns -1 when more than Integer.MAX_VALUE chars were copied, because that count does not
     * fit an int; the data is still fully written.
     */
    public static int copyCount(Reader reader, Writer writer) throws IOException {
        long len = copy(reader, writer);
        if (len > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) len;
    }

    public static long copy(Reader reader, Writer writer) throws IOException {
        char[] buffer = new char[8192];
        return copyWithBuffer(reader, writer, buffer);
    }

    /**
     * Counts chars written as a long, which copyCount narrows to an int.
     */
    public static long copyWithBuffer(Reader source, Writer writer, char[] buffer) throws IOException {
        long count = 0;
        int n;
        while (-1 != (n = source.read(buffer))) {
            writer.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

}
