package fi.melrivia.areena.util;

import java.util.Stack;

/**
 * Timing hooks; in this build {@link #start(String)} and {@link #stop()} do nothing.
 */
public class StopWatch {
  private static final Stack<Watcher> stack = new Stack<>();

  /**
   * Stores the tag, and time of creation.
   */
  private static class Watcher {
    private final String tag;
    private final long millis;

    public Watcher(final String tag, final long millis) {
      this.tag = tag;
      this.millis = millis;
    }
  }

  /**
   * The tag is ignored, and unmatched start and stop calls have no effect.
   */
  public static void start(final String tag) {
  }

  public static void stop() {
  }
}
