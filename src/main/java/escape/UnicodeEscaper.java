/*
 * Writes chosen code points as a backslash-u hex escape, choosing them by the inclusive range from
 * start to end.
 */
package escape;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.text.translate.CodePointTranslator;

/**
 ** 转义一组字符的Unicode字符
 */
public class UnicodeEscaper extends CodePointTranslator {
    public final int start;
    public final int end;
    public final boolean invert;

    public UnicodeEscaper(int start, int end, boolean invert) {
        this.start = start;
        this.end = end;
        this.invert = invert;
    }

    @Override
    public boolean translate(int codepoint, Writer out) throws IOException {
        // With invert true only code points inside the range are escaped, and with false only
        // those outside it. Returning false leaves the code point unwritten here.
        if (invert) {
            if (codepoint < start || codepoint > end) {
                return false;
            }
        } else if (codepoint >= start && codepoint <= end) {
            return false;
        }

        // 超出BMP的代码点交给toUtf16Escape处理
        if (codepoint > 65535) {
            out.write(toUtf16Escape(codepoint));
        } else {
            //产生此字符的十六进制形式
            out.write("\\u");
            final char[] hex = ActivityChecker.HEX_DIGITS;
            // The four nibbles, from high to low, index HEX_DIGITS, so 233 (0xE9) uses entries 0,
            // 0, 14 and 9.
            out.write(hex[(codepoint >> 12 ) & 15]);
            out.write(hex[(codepoint >>   8) & 15]);
            out.write(hex[(codepoint >>   4) & 15]);
            out.write(hex[(codepoint      ) & 15]);
        }

        return true;
    }

    public String toUtf16Escape(int codepoint) {
        return "\\u" + Integer.toHexString(codepoint).toUpperCase(java.util.Locale.ENGLISH);
    }

}
