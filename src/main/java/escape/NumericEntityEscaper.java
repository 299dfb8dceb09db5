package escape;

import java.io.IOException;
import java.io.Writer;

import org.apache.commons.lang3.Range;
import org.apache.commons.text.translate.CodePointTranslator;

/**
 * 满足标准实体号（数字实体）中char的转义器
 */
public class NumericEntityEscaper extends CodePointTranslator {

    public final Range<Integer> range;
    public final boolean invert;

    /**
     * 根据包含和不包含的参数构建一个新的数字实体转义器for the specified range.
     *
     * @param below lower bound of the range
     * @param above upper bound of the range
     * @param between escape inside the bounds, otherwise outside them
     */
    public NumericEntityEscaper(final int below, final int above, final boolean between) {
        // Range.between orders its bounds and includes both ends, so reversed arguments give the
        // same range.
        this.range = Range.between(below, above);
        this.invert = between;
    }

    @Override
    public boolean translate(final int codePoint, final Writer out) throws IOException {
        // Escapes when containment equals the between flag: true escapes inside the range, false
        // escapes outside it.
        if (invert != range.contains( codePoint )) {
            return false;
        }
        out.write("&#");
        // Decimal form, so 233 is written as &#233;.
        out.write(Integer.toString(codePoint, 10));
        out.write(';');
        return true;
    }

    public static NumericEntityEscaper between(final int start, final int end) {
        return new NumericEntityEscaper(start, end, true);
    }
}
