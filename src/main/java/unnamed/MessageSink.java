/*
 * Declares a destination for log messages that can also be flushed and closed.
 */
package unnamed;

public interface MessageSink {
    void log(String message);

    void flush();

    void close();
}
