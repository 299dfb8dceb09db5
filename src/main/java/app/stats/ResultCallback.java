/*
 * Single-method callback through which StatsReporter methods hand back a string result.
 */
package app.stats;

public interface ResultCallback {
  void onResult(String result);
}
