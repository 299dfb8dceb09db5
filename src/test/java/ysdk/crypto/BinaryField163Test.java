/*
 * Checks that BinaryField163's operations agree with one another on 20 seeded random elements.
 * Squaring must equal multiplying an element by itself, and the unreduced 8-long accumulators
 * followed by reduce must match the reduced 4-long results. Multiplication must distribute over
 * addition, unpackElement must give a value that squares back to its input, and invert must give a
 * value whose product with the input is {1, 0, 0, 0}.
 */
package ysdk.crypto;

import static org.junit.Assert.assertArrayEquals;

import java.math.BigInteger;
import java.util.Random;

import org.junit.Test;

public class BinaryField163Test {
    /**
     * The fixed seed makes every run draw the same elements, so a failure repeats.
     */
    private final Random random = new Random(193);

    private long[] element() {
        return BinaryField163.fromBigInteger(new BigInteger(193, random));
    }

    private static long[] times(long[] x, long[] y) {
        long[] z = new long[4];
        BinaryField163.multiplyReduce(x, y, z);
        return z;
    }

    private static long[] plus(long[] x, long[] y) {
        long[] z = new long[4];
        BinaryField163.addElements(x, y, z);
        return z;
    }

    @Test
    public void addMultiplySquareAndReduceAgree() {
        for (int i = 0; i < 20; i++) {
            long[] a = element(), b = element(), c = element();

            long[] square = new long[4];
            BinaryField163.squareElement(a, square);
            assertArrayEquals(times(a, a), square);
            // squareAndAdd and multiplyAndAdd add into an 8-long unreduced buffer, so it must
            // start zeroed; reduce then folds it down to four longs.
            long[] wide = new long[8];
            BinaryField163.squareAndAdd(a, wide);
            long[] reduced = new long[4];
            BinaryField163.reduce(wide, reduced);
            assertArrayEquals(square, reduced);

            long[] left = times(plus(a, b), c);
            assertArrayEquals(plus(times(a, c), times(b, c)), left);
            // A fresh zeroed buffer is needed because multiplyAndAdd adds into what is already
            // there; the two products accumulate into a·c + b·c before the reduction.
            wide = new long[8];
            BinaryField163.multiplyAndAdd(a, c, wide);
            BinaryField163.multiplyAndAdd(b, c, wide);
            BinaryField163.reduce(wide, reduced);
            assertArrayEquals(left, reduced);

            long[] root = new long[4];
            // The check below requires the result to square back to a, so it acts as a square
            // root.
            BinaryField163.unpackElement(a, root);
            BinaryField163.squareElement(root, square);
            assertArrayEquals(a, square);

            long[] inverse = new long[4];
            BinaryField163.invert(a, inverse);
            assertArrayEquals(new long[] {1, 0, 0, 0}, times(a, inverse));
        }
    }
}
