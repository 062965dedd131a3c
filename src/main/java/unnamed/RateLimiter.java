package unnamed;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.Clock;
import com.google.firebase.perf.util.Rate;
import com.google.firebase.perf.util.Timer;

import java.util.concurrent.TimeUnit;

/**
 * Token bucket rate limiter with separate foreground and background rates.
 */
public final class RateLimiter {
  static {
    AndroidLogger.getInstance();
  }
  public static final long ONE_SECOND_MICROS = TimeUnit.SECONDS.toMicros(1);
  public final Rate foregroundRate;
  public final Rate backgroundRate;
  public Rate currentRate;
  public final long foregroundCapacity; // Maximum number of tokens the limiter will save up.
  public final long backgroundCapacity;
  public long capacity;
  public double availableTokens;
  public Timer lastRefill;
  public final Clock clock;

  /**
   *
   * @param foregroundRate - Initial rate used by the limiter.
   * @param clock - Used to obtain time value for calculating rate.
   * @param resolver - ConfigResolver used to obtain the event count for rate.
   * @param name - Name of logger.
   */
  public RateLimiter(Rate foregroundRate , Clock clock, ConfigResolver resolver, String name) {
    this.clock = clock;
    // Starts with 500 tokens and a 500 cap, which hold until setForeground applies the configured
    // capacity.
    this.capacity = 500L;
    this.currentRate = foregroundRate;
    this.availableTokens = 500L;
    this.lastRefill = clock.getTime();

    // Used to determine event count and rate used by loggers.
    long rateSecondsETCOnly = (name == "Trace") ?
      resolver.getRateLimitSec() : resolver.getRateLimitSec();
    long eventCount_fg = (name == "Trace") ?
      resolver.getTraceEventCountForeground() : resolver.getNetworkEventCountForeground();
    this.foregroundRate = new Rate(eventCount_fg, rateSecondsETCOnly, TimeUnit.SECONDS);
    // Capacity equals the event count, so a full bucket allows a burst of one whole period's
    // events.
    this.foregroundCapacity = eventCount_fg;

    long rateSeconds_bg = (name == "Trace") ?
      resolver.getRateLimitSec() : resolver.getRateLimitSec();
    long eventCount_bg = (name == "Trace") ?
      resolver.getTraceEventCountBackground() : resolver.getNetworkEventCountBackground();
    this.backgroundRate = new Rate(eventCount_bg, rateSeconds_bg, TimeUnit.SECONDS);
    this.backgroundCapacity = eventCount_bg;
  }

  /**
   * Updates rate and capacity being used by rate limiter to
   * foreground or background values depending on session status.
   *
   * @param isForegroundSession boolean value of application lifecycle state.
   */
  public final synchronized void setForeground(boolean isForegroundSession) {
    // availableTokens is not trimmed here; it drops to the new capacity only on the next refill
    // that adds tokens.
    currentRate = isForegroundSession? foregroundRate : backgroundRate;
    capacity = isForegroundSession ? foregroundCapacity : backgroundCapacity;
  }

  /**
   * Refills tokens for the elapsed time and takes one token if available.
   *
   * @return whether a token was taken
   */
  public final synchronized boolean tryAcquire() {
    Timer now = clock.getTime();
    // currentRate is events / rateInSeconds, perf events configured per second to events per second.
    double tokensToAdd = (lastRefill.getDurationMicros(now) * currentRate.getTokensPerSeconds()) / ONE_SECOND_MICROS;
    // Example: at 100 events per 60 s, 3 s elapsed adds 3,000,000 × (100/60) / 1,000,000 = 5
    // tokens. When nothing is added, lastRefill stays put, so the elapsed time keeps counting
    // toward the next call.
    if (tokensToAdd > 0.000) {
      // Never hold more than the capacity.
      availableTokens = Math.min(availableTokens + tokensToAdd, capacity);
      lastRefill = now;
    }
    // A fractional balance below 1 is kept, so partial tokens add up across calls.
    if (availableTokens >= 1.000) {
      availableTokens = availableTokens - 1.000;
      return true;
    }
    return false;
  }
}
