/*
 * Decodes primitive values and byte runs from a wrapped InputStream, least significant byte first,
 * and keeps a running byte count in position that each read method updates through advance.
 * Multi-byte reads go through a fresh DataInputStream each time; it adds no buffering, so the
 * underlying stream is consumed exactly as far as each read asks.
 */
package app.codec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads little-endian values from a stream. Values of several bytes wait for all of them; position
 * grows by the requested length.
 */
public class BinaryReader {
    public InputStream stream;
    public long position;

    public BinaryReader(InputStream in) throws IOException {
        this.stream = in;
    }

    public byte readByte() throws IOException {
        byte[] buf = new byte[1];
        this.stream.read(buf);
        this.advance(1);
        return buf[0];
    }

    public short readUnsignedByte() throws IOException {
        byte[] buf = new byte[1];
        this.stream.read(buf);
        this.advance(1);
        return (short)(buf[0] & 255);
    }

    /**
     * Rejects zero or negative lengths after printing the value; otherwise returns two uppercase
     * hex digits per byte, so bytes 0x0A 0xFF give "0AFF".
     */
    public String readHexString(int length) throws IOException {
        if(length < 1) {
            System.out.println(length);
            throw new IllegalArgumentException("Length must > 0: " + length);
        } else {
            byte[] buf = new byte[length];
            new DataInputStream(this.stream).readFully(buf);
            this.advance(length);
            return ByteCodec.toHex(buf);
        }
    }

    public final void advance(int length) {
        // position is kept within int range; an overflow clamps it to Integer.MAX_VALUE
        int newPos = (int)(this.position + (long)length);
        if(newPos < 0) {
            this.position = 2147483647L;
        } else {
            this.position = newPos;
        }

    }

    public short readShort() throws IOException {
        byte[] buf = new byte[2];
        new DataInputStream(this.stream).readFully(buf);
        this.advance(2);
        // buf[1] is the high byte, so bytes 0x34 0x12 give 0x1234; the short cast keeps the sign,
        // so 0xFF 0xFF gives -1.
        return (short)((buf[1] & 255) << 8 | (buf[0] & 255) << 0);
    }

    public int readInt() throws IOException {
        byte[] buf = new byte[4];
        new DataInputStream(this.stream).readFully(buf);
        this.advance(4);
        // Bytes 0x01 0x00 0x00 0x00 give 1; buf[3] supplies the top eight bits, so 0x80 there
        // makes the result negative.
        return (buf[3] & 255) << 24 | (buf[2] & 255) << 16 | (buf[1] & 255) << 8 | (buf[0] & 255) << 0;
    }

    public byte[] readBytes(int length) throws IOException {
        if(length < 1) {
            System.out.println(length);
            throw new IllegalArgumentException("Length must > 0: " + length);
        } else {
            byte[] buf = new byte[length];
            new DataInputStream(this.stream).readFully(buf);
            this.advance(length);
            return buf;
        }
    }
}
