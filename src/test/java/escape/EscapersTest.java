package escape;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EscapersTest {
    @Test
    public void unicodeEscaperEscapesInsideOrOutsideItsRange() {
        String text = "aé\uD83D\uDE00";
        // invert=true escapes only code points inside [0x80, 0x10FFFF], including one above 0xFFFF.
        assertEquals("a\\u00E9\\u1F600", new UnicodeEscaper(0x80, 0x10FFFF, true).translate(text));
        // invert=false escapes only those outside [0x20, 0x7F].
        assertEquals("a\\u00E9\\u1F600", new UnicodeEscaper(0x20, 0x7F, false).translate(text));
        assertEquals("\\u0061é\uD83D\uDE00", new UnicodeEscaper(0x61, 0x61, true).translate(text));
    }

    @Test
    public void numericEntityEscaperEscapesInsideOrOutsideItsRange() {
        assertEquals("a&#233;&#128512;", NumericEntityEscaper.between(0x7F, Integer.MAX_VALUE).translate("aé\uD83D\uDE00"));
        // Reversed bounds give the same range; between=false escapes what lies outside it.
        assertEquals("&#97;é&#128512;", new NumericEntityEscaper(0xFF, 0x80, false).translate("aé\uD83D\uDE00"));
    }
}
