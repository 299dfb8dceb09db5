package app.text.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChineseConverterTest {
    @Test
    public void convertsBothWaysLongestMatchFirst() {
        // 头发 and 发展 are dictionary words, so 发 turns into 髮 in one and 發 in the other.
        assertEquals("頭髮發展，這裏面的書", ChineseConverter.toTraditional("头发发展，这里面的书"));
        assertEquals("头发发展，这里面的书", ChineseConverter.toSimplified("頭髮發展，這裏面的書"));
        // Ordinary text converts whole: words where the dictionary has them, else each character.
        assertEquals("我發現他回來後面對一面鏡子", ChineseConverter.toTraditional("我发现他回来后面对一面镜子"));
    }
}
