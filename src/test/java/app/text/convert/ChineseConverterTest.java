package app.text.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChineseConverterTest {
    @Test
    public void convertsBothWaysLongestMatchFirst() {
        // 头发 and 发展 are dictionary words, so 发 turns into 髮 in one and 發 in the other.
        assertEquals("頭髮發展，這裡面的書", ChineseConverter.toTraditional("头发发展，这里面的书"));
        assertEquals("头发发展，这里面的书", ChineseConverter.toSimplified("頭髮發展，這裡面的書"));
        // 面 is 麵 in some words only, so it has no pair of its own and stays in 面对.
        assertEquals("面對", ChineseConverter.toTraditional("面对"));
    }
}
