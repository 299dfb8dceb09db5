package charmatch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharMatchersTest {
    private static String matches(CharMatcher m, String text) {
        char[] a = text.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < a.length; i++) {
            sb.append(m.matchAt(a, i, 0, a.length));
        }
        return sb.toString();
    }

    @Test
    public void matchersMatchOnlyTheirCharacters() {
        String text = "a, 'b\"\tc\n\u0001d";
        CharMatchers c = CharMatchers.INSTANCE;
        assertEquals("01000000000", matches(c.getComma(), text));
        assertEquals("00000100000", matches(c.getDoubleQuote(), text));
        assertEquals("00000000000", matches(c.getNone(), text));
        assertEquals("00010100000", matches(CharMatchers.QUOTES, text));
        assertEquals("00100000000", matches(CharMatchers.SPACE, text));
        assertEquals("00000010000", matches(c.getTab(), text));
        assertEquals("00100010100", matches(c.getWhitespaceChars(), text));
        // The trim matcher takes every char up to ' ', so the control char \u0001 counts too.
        assertEquals("00100010110", matches(c.getWhitespace(), text));
    }
}
