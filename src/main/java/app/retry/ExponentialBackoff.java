package app.retry;

import java.util.Random;

/**
 * Exponential delay with bounded growth through multiplicative adjustment, a maximum delay limit,
 * gaussian jitter and attempt tracking.
 * <ol>
 *   <li>Delay increases by multiplicative factor each iteration</li>
 *   <li>Delay is capped at maximum allowed value</li>
 *   <li>Gaussian jitter is added to the capped delay</li>
 * </ol>
 */
public final class ExponentialBackoff {

    public final long maxDelayMs;

    public final float multiplier;

    public final Random random;

    public final float jitterFactor;

    public final long advance;

    public volatile int attempts;

    public volatile long currentDelayMs;

    public ExponentialBackoff(final long maxDelayMs, final float multiplier) {
        // Starting delay is fixed at one second, whatever maxDelayMs is.
        this.advance = 1000;
        this.maxDelayMs = maxDelayMs;
        this.multiplier = multiplier;
        this.jitterFactor = 0.1f;
        // Seeded from the clock, so two instances built in the same millisecond share a jitter
        // sequence.
        this.random = new Random(System.currentTimeMillis());
        this.currentDelayMs = advance;
    }

    /**
     * Advances to next delay iteration with exponential growth, bounded maximum, and gaussian perturbation.
     * <ol>
     *   <li>Multiplies current delay by multiplier factor</li>
     *   <li>Clamps delay to maximum allowed value</li>
     *   <li>Generates gaussian random value and scales it by the jitter range</li>
     *   <li>Adds jitter to base delay</li>
     *   <li>Increments attempt counter</li>
     * </ol>
     */
    public void nextDelay() {
        final float grown = this.currentDelayMs * this.multiplier;
        // Clamping happens before jitter, so the stored delay can end up above maxDelayMs.
        final long bounded = (long) Math.min(grown, this.maxDelayMs);
        final float jitterRange = bounded * this.jitterFactor;
        final double gaussianNoise = this.random.nextGaussian();
        // Ten percent jitter: with a bounded delay of 2000 ms and noise of 1.5, jitter is 300 ms
        // and the delay becomes 2300 ms.
        final long jitter = (long) (gaussianNoise * jitterRange);
        // Negative noise can shrink the delay, and the next call grows from this jittered value.
        this.currentDelayMs = bounded + jitter;
        this.attempts += 1;
    }
}
