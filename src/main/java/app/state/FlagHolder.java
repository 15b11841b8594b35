package app.state;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds a process-wide flag
 */
public final class FlagHolder {
  /**
   * Shared across the process; the AtomicBoolean lets any thread read or flip it without extra
   * locking.
   */
  public final static AtomicBoolean flag = new AtomicBoolean();
}
