/*
 * Logging abstraction with debug and error levels, each taking a message or Throwable.
 */
package com.teltezo.claimit.domain.abstraction;

public interface ILogger {
    void d(String tag, String description);

    void d(String tag, Throwable t);

    void e(String tag, String description);

    void e(String tag, Throwable t);
}
