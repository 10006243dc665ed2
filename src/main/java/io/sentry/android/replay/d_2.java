/*
 * Closeable contract that takes a ScreenshotRecorderConfig and exposes start, stop, pause and
 * reset calls.
 */
package io.sentry.android.replay;

import java.io.Closeable;

public interface d_2 extends Closeable {

    void b(ScreenshotRecorderConfig config);

    void start();

    void stop();

    void pause();

    void s();

    void reset();
}
