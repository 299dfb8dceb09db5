/*
 * Returns a uniform random int from min to max inclusive, or max when the range is reversed.
 */
package app.util2;

public class RandomUtils {
  public static int randomInt(int min, int max) {
    if (max < min) {
      return max;
    }
    // Doubles keep max - min + 1 from overflowing; for 3..5 the span is 3, so floor gives 0..2 and
    // adding 3 gives 3..5.
    return (int) (Math.floor(Math.random() * ((double) max - (double) min + 1.0))
        + ((double) min));
  }
}
