/*
 * Holds a cancel listener and a canceled flag, both guarded by this object's monitor. Setting a
 * listener waits while inProgress is true, then stores it, and runs it at once if the signal is
 * already canceled.
 */
package app.compat.core;

@Deprecated
public final class CancellationSignalCompat {
    public boolean canceled;
    public OnCancelListener onCancelListener;
    public boolean inProgress;

    public final void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            while (true) {
                if (!this.inProgress) {
                    // Setting the same listener again returns without a second callback.
                    if (this.onCancelListener == listener) {
                        return;
                    }
                    this.onCancelListener = listener;
                    if (this.canceled && listener != null) {
                        break;
                    }
                    return;
                }
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    // Ignore
                }
            }
        }
        // Runs outside the synchronized block, so onCancel does not hold this monitor.
        listener.onCancel();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
