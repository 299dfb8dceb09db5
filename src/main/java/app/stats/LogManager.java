/*
 * Holds one process-wide LogManager, created lazily with double-checked locking, which carries a
 * StatsReporter that callers set and read. getLogger returns null until setLogger has run.
 */
package app.stats;

public class LogManager {
  /**
   * Declared volatile so the unlocked null check in getInstance never sees a partly constructed
   * object.
   */
  public static volatile LogManager instance;

  public StatsReporter logger;

  /**
   * Returns instance of LogManager.
   *
   * @return the shared LogManager instance
   */
  public static LogManager getInstance() {
    if (instance == null) {
      synchronized (LogManager.class) {
        if (instance == null) {
          instance = new LogManager();
        }
      }
    }
    return instance;
  }

  public StatsReporter getLogger() {
    return logger;
  }

  public void setLogger(StatsReporter logger) {
    this.logger = logger;
  }
}
