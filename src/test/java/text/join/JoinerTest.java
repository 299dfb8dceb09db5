/*
 * Checks that JoinerText.stringOf gives a joiner's text, and that JoinerMerge.merge appends
 * another joiner's content with that joiner's own "-" delimiter but without its braces.
 */
package text.join;

import static org.junit.Assert.assertEquals;

import java.util.StringJoiner;

import org.junit.Test;

public class JoinerTest {
    @Test
    public void joinsAndMergesWithoutTheOthersAffixes() {
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        assertEquals("[]", JoinerText.stringOf(joiner));
        joiner.add("a");
        StringJoiner other = new StringJoiner("-", "{", "}").add("b").add("c");
        assertEquals("[a, b-c]", JoinerText.stringOf(JoinerMerge.merge(joiner, other)));
        joiner.setEmptyValue("none");
        assertEquals("none", JoinerText.stringOf(new StringJoiner(",").setEmptyValue("none")));
    }
}
