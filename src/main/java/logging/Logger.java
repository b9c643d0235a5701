package logging;

public final class Logger {
  private Logger() {}

  /** Writes the message and the throwable's stack trace to standard error. */
  public static void log(String message, Throwable t) {
    System.err.println(message);
    if (t != null) {
      t.printStackTrace();
    }
  }
}
