/*
 * Sends each log call to every LogTree in the volatile treeArray. The static methods and
 * delegatingTree both read that array once per call and forward to each tree in it, so with the
 * initial empty array every call does nothing. Each LogTree sends its level methods into log. log
 * clears the thread's tag, formats the message, appends any stack trace and passes the result to
 * the subclass's write.
 */
package app.logging2;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Objects;

public final class ErrorReporter {
  public static final ArrayList treeList;
  /**
   * Each call copies this field into a local and loops over that copy, so assigning a new array
   * during a loop does not affect the loop. volatile makes such an assignment visible to other
   * threads.
   */
  public static volatile LogTree[] treeArray;
  public static final LogTree delegatingTree;

  static {
    LogTree[] treeArray = new LogTree[0];
    treeList = new ArrayList<>();
    ErrorReporter.treeArray = treeArray;
    // Every level method here forwards to the current trees instead of calling its own log. write
    // is therefore reached only through a direct log or write call on this tree, and it then
    // throws.
    delegatingTree = new LogTree() {
      @Override
      public final void debug(String message, Object... args) {
        LogTree[] trees = ErrorReporter.treeArray;
        for (LogTree it : trees) {
          it.debug(message, args);
        }
      }

      @Override
      public final void debugThrowable(Throwable t) {
        LogTree[] trees = ErrorReporter.treeArray;
        for (LogTree it : trees) {
          it.debugThrowable(t);
        }
      }

      @Override
      public final void debugWithThrowable(Throwable t, String message, Object... args) {
        LogTree[] trees = ErrorReporter.treeArray;
        for (LogTree it : trees) {
          it.debugWithThrowable(t, message, args);
        }
      }

      @Override
      public final void errorThrowable(Throwable t) {
        LogTree[] trees = ErrorReporter.treeArray;
        for (LogTree it : trees) {
          it.errorThrowable(t);
        }
      }

      @Override
      public final void errorWithThrowable(Throwable t, String message, Object... args) {
        LogTree[] trees = ErrorReporter.treeArray;
        for (LogTree it : trees) {
          it.errorWithThrowable(t, message, args);
        }
      }

      @Override
      public final void error(Object... args) {
        LogTree[] trees = ErrorReporter.treeArray;
        for (LogTree it : trees) {
          it.error(args);
        }
      }

      @Override
      public final void warn(Throwable t, String message, Object... args) {
        LogTree[] trees = ErrorReporter.treeArray;
        for (LogTree it : trees) {
          it.warn(t, message, args);
        }
      }

      @Override
      public final void write(int status, String message, Throwable t) {
        throw new AssertionError("Missing override for log method.");
      }
    };
  }

  public static void debug(String message, Object... args) {
    // The forwarding below works the same way as delegatingTree.debug, using a fresh read of
    // treeArray.
    Objects.requireNonNull(delegatingTree);
    LogTree[] trees = ErrorReporter.treeArray;
    for (LogTree it : trees) {
      it.debug(message, args);
    }
  }

  public static void debugThrowable(Throwable t) {
    Objects.requireNonNull(delegatingTree);
    LogTree[] trees = ErrorReporter.treeArray;
    for (LogTree it : trees) {
      it.debugThrowable(t);
    }
  }

  public static void debugWithThrowable(Throwable t, String message, Object... args) {
    Objects.requireNonNull(delegatingTree);
    LogTree[] trees = ErrorReporter.treeArray;
    for (LogTree it : trees) {
      it.debugWithThrowable(t, message, args);
    }
  }

  public static void errorThrowable(Throwable t) {
    Objects.requireNonNull(delegatingTree);
    LogTree[] trees = ErrorReporter.treeArray;
    for (LogTree it : trees) {
      it.errorThrowable(t);
    }
  }

  public static void error(Object... args) {
    Objects.requireNonNull(delegatingTree);
    LogTree[] trees = ErrorReporter.treeArray;
    for (LogTree it : trees) {
      it.error(args);
    }
  }

  public static void warn(Throwable t, String message, Object... args) {
    Objects.requireNonNull(delegatingTree);
    LogTree[] trees = ErrorReporter.treeArray;
    for (LogTree it : trees) {
      it.warn(t, message, args);
    }
  }

  public static abstract class LogTree {
    /**
     * Per-thread tag. log removes any value set for the calling thread, so a tag does not outlive
     * a single log call.
     */
    public final ThreadLocal<String> explicitTag;

    public LogTree() {
      this.explicitTag = new ThreadLocal<>();
    }

    public void error(Object... args) {
      // The message is fixed and has no format specifiers, so String.format ignores the args.
      log(6, null, "Callback is not configured", args);
    }

    public void errorThrowable(Throwable t) {
      // An empty args array, so log takes the throwable-only path and writes just the stack trace
      // at level 6.
      log(6, t, null, (Object[]) new String[0]);
    }

    public void errorWithThrowable(Throwable t, String message, Object... args) {
      log(6, t, message, args);
    }

    public void debug(String message, Object... args) {
      log(3, null, message, args);
    }

    public void debugThrowable(Throwable t) {
      log(3, t, null, (Object[]) new String[0]);
    }

    public void debugWithThrowable(Throwable t, String message, Object... args) {
      log(3, t, message, args);
    }

    public abstract void write(int status, String message, Throwable t);

    /**
     * Prints the trace, including its causes, into a buffer with an initial size of 256
     * characters. The flush ensures the text is complete before it is read.
     */
    public final String stackTraceOf(Throwable t) {
      StringWriter stringWriter = new StringWriter(256);
      PrintWriter writer = new PrintWriter(stringWriter, false);
      t.printStackTrace(writer);
      writer.flush();
      return stringWriter.toString();
    }

    // The formatted message, followed by the stack trace, is passed on with the level and throwable
    public final void log(int status, Throwable throwable, String message, Object... args) {
      // Clears any tag set for this thread before writing.
      if (this.explicitTag.get() != null) {
        this.explicitTag.remove();
      }
      // An empty message counts as absent, so it either falls to the throwable-only path or is
      // dropped.
      if (message != null && message.length() == 0) {
        message = null;
      }
      if (message == null) {
        if (throwable == null) {
          // Nothing is written when there is neither a message nor a throwable.
          return;
        }
        message = stackTraceOf(throwable);
      } else {
        // The message is formatted only when args are given, so text holding a literal % with no
        // args goes through unchanged. For example, "took %d ms" with 12 becomes "took 12 ms".
        if (args.length > 0) {
          message = String.format(message, args);
        }
        if (throwable != null) {
          // The throwable is both appended as text here and passed to write as an object.
          message = message + "\n" + stackTraceOf(throwable);
        }
      }
      write(status, message, throwable);
    }

    public void warn(Throwable t, String message, Object... args) {
      log(5, t, message, args);
    }
  }
}
