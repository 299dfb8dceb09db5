/*
 * Pins the truth tables of ValueValidator's two priority/status checks and of isActiveStatus. Each
 * row is written as one y/n character per status, so any change to a table shows up as a single
 * string mismatch.
 */
package validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import download.DownloadTask;

public class ValueValidatorTest {
    /**
     * One character per status in the order given, 'y' when isValidCombination holds; for example
     * valid(7, 0, 11) must give "yy".
     */
    private static String valid(int priority, int... statuses) {
        StringBuilder sb = new StringBuilder();
        for (int s : statuses) {
            sb.append(ValueValidator.isValidCombination(priority, s) ? 'y' : 'n');
        }
        return sb.toString();
    }

    private static String allowed(int priority, int... statuses) {
        StringBuilder sb = new StringBuilder();
        for (int s : statuses) {
            sb.append(ValueValidator.isAllowedCombination(priority, s) ? 'y' : 'n');
        }
        return sb.toString();
    }

    @Test
    public void classifiesStatusPairsAsWritten() {
        // statuses:      0 1 2 3 5 6 10 11
        assertEquals("nnyyyynn", valid(1, 0, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nnnyynnn", valid(2, 0, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nnnyynnn", valid(3, 0, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("ynyyynnn", valid(5, 0, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nnyyynnn", valid(6, 0, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("ynnn", valid(4, 0, 4, 10, 11));
        assertEquals("yy", valid(7, 0, 11));
        // A negative priority is valid with none of the listed statuses.
        assertEquals("nnnnnnnn", valid(-1, 0, 1, 2, 3, 5, 6, 10, 11));

        // statuses:        -4 -3 -2 -1 1 2 3 5 6 10 11
        assertEquals("nnyynnnnnyn", allowed(0, -4, -3, -2, -1, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nnyynnnnynn", allowed(1, -4, -3, -2, -1, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nyyynnyynnn", allowed(2, -4, -3, -2, -1, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nnyynynynnn", allowed(5, -4, -3, -2, -1, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nnyynnnnnny", allowed(10, -4, -3, -2, -1, 1, 2, 3, 5, 6, 10, 11));
        // Priority 11 is the only row tested that allows -4 and -3, and it allows status 1 as
        // well.
        assertEquals("yyyyynnnnnn", allowed(11, -4, -3, -2, -1, 1, 2, 3, 5, 6, 10, 11));
        assertEquals("nnyynnnnnnn", allowed(7, -4, -3, -2, -1, 1, 2, 3, 5, 6, 10, 11));
        assertFalse(ValueValidator.isAllowedCombination(-1, -2));

        // DownloadTask is a functional interface, so each lambda acts as a task reporting that
        // int; 0 and 3 count as active and 1 does not.
        assertTrue(ValueValidator.isActiveStatus(() -> 0));
        assertTrue(ValueValidator.isActiveStatus(() -> 3));
        assertFalse(ValueValidator.isActiveStatus((DownloadTask) () -> 1));
    }
}
