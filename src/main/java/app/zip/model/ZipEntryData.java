/*
 * Holds one zip entry's metadata in public fields, modelled on ZipEntry. Setters range-check their
 * input and record which values are present as bits in flags: 1 for compressed size, 2 for CRC, 4
 * for size and 8 for time. getCrc and getCompressedSize return -1 while their bit is unset.
 * parseExtra scans the extra bytes for a tag 0x5455 record and passes its time to setTime, which
 * packs Unix seconds into DOS form using one shared Calendar under a lock.
 */
package app.zip.model;

import java.util.Calendar;
import java.util.Date;
import java.util.zip.ZipEntry;

/**
 * 本例是修改{@link java.util.zip.ZipEntry}而产生的
 */

public class ZipEntryData implements Cloneable {

    public final String name;
    /**
     * Supplied by the caller rather than taken from name.length(), so the two can differ.
     */
    public final int nameLength;

    public ZipEntryData(String name, int nameLength) {
        this.nameLength = nameLength;
        // The length must fit in 16 unsigned bits, so 65535 is the largest value accepted.
        if (nameLength > 0xFFFF) {
            throw new IllegalArgumentException("name length is " + nameLength);
        }
        this.name = name;
    }

    public short flags = 0;
    public int size;
    public int compressedSize;
    public int crc;
    public int dosTime;
    /**
     * -1 means no method has been set yet.
     */
    public short method = -1;

    public byte[] extra = null;

    public int attributes;
    public String comment = null;

    /**
     * Shared by all instances and created lazily; Calendar is mutable, so setTime locks on it
     * while using it.
     */
    public static Calendar calendar;

    public static synchronized Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    public long getCrc() {
        // The mask stops a stored int -1 from looking like unset: a CRC of 0xFFFFFFFF comes back
        // as 4294967295.
        return ((flags & 2) != 0) ? crc & 0xFFFFFFFFL : -1L;
    }

    public long getCompressedSize() {
        return ((flags & 1) != 0) ? compressedSize & 0xFFFFFFFFL : -1L;
    }

    public int getMethod() {
        return method;
    }

    public int getNameLength() {
        return nameLength;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies fields shallowly, so the extra array is copied as well to keep
            // the clone from sharing it.
            ZipEntryData e = (ZipEntryData) super.clone();
            if (extra != null) {
                e.extra = extra.clone();
            }
            return e;
        } catch (CloneNotSupportedException e) {
            // Can't happen
            throw new InternalError();
        }
    }

    public boolean isDirectory() {
        // An empty name is never a directory.
        int nlen = name.length();
        return nlen > 0 && name.charAt(nlen - 1) == '/';
    }

    public void parseExtra(byte[] data) {
        if (data == null) {
            this.extra = null;
            return;
        }
        if (data.length > 0xFFFF) {
            throw new IllegalArgumentException();
        }
        // The array is kept as given even if the parse below stops early.
        this.extra = data;
        try {
            int off = 0;
            // Each record is a two-byte little-endian tag, a two-byte little-endian size, then
            // size bytes of data that are skipped unless the tag matches.
            while (off < data.length) {
                int tag =
                        (data[off++] & 0xff) | ((data[off++] & 0xff) << 8);
                int sz =
                        (data[off++] & 0xff) | ((data[off++] & 0xff) << 8);
                if (tag != 0x5455) {
                    off += sz;
                    continue;
                }
                // Bit 0 of the record's first data byte marks that a four-byte little-endian time
                // in seconds follows.
                if ((data[off] & 0x1) == 0x1) {
                    long time =
                            ((data[off + 1] & 0xff)
                                    | ((data[off + 2] & 0xff) << 8)
                                    | ((data[off + 3] & 0xff) << 16)
                                    | ((data[off + 4] & 0xff) << 24));

                    setTime(time);
                }
                off += sz;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // truncated extra data is ignored
        }
    }

    public void setTime(long time) {
        Calendar cal = getCalendar();
        synchronized (cal) {
            // The field holds seconds, and Date wants milliseconds.
            cal.setTime(new Date(time * 1000));
            int year = cal.get(Calendar.YEAR);
            // DOS packing: (year - 1980) masked to 7 bits goes in bits 25-31, month 1-12 in 21-24,
            // day in 16-20, hour in 11-15, minute in 5-10, and seconds halved in 0-4. So 59
            // seconds is stored as 29, and years outside 1980-2107 wrap.
            dosTime = ((year - 1980) & 0x7f) << 25 | (cal.get(Calendar.MONTH) + 1) << 21 |
                    cal.get(Calendar.DATE) << 16 |
                    cal.get(Calendar.HOUR_OF_DAY) << 11 |
                    cal.get(Calendar.MINUTE) << 5 |
                    cal.get(Calendar.SECOND) >> 1;
        }
        this.flags |= 8;
    }

    public void setCompressedSize(long csize) {
        // Rejects anything that needs more than 32 unsigned bits, including every negative value.
        // 0xFFFFFFFFL is accepted and stored as int -1.
        if ((csize & 0xffffffff00000000L) != 0) {
            throw new IllegalArgumentException();
        }
        this.compressedSize = (int) csize;
        this.flags |= 1;
    }

    public void setSize(long size) {
        if ((size & 0xffffffff00000000L) != 0) {
            throw new IllegalArgumentException();
        }
        this.size = (int) size;
        this.flags |= 4;
    }

    public void setComment(String comment) {
        if (comment != null) {
            // The limit counts UTF-16 chars, not encoded bytes.
            if (comment.length() > 0xffff) {
                throw new IllegalArgumentException();
            }
        }
        this.comment = comment;
    }

    public void setCrc(long crc) {
        if ((crc & 0xffffffff00000000L) != 0) {
            throw new IllegalArgumentException();
        }
        this.crc = (int) crc;
        this.flags |= 2;
    }

    public void setMethod(int method) {
        // Only STORED and DEFLATED are accepted.
        if (method != ZipEntry.STORED && method != ZipEntry.DEFLATED) {
            throw new IllegalArgumentException();
        }
        this.method = (short) method;
    }

    @Override
    public int hashCode() {
        // The hash comes from the name alone.
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
