/*
 * Captures a target, a label and two long values so run() can make one deferred call. Kind 0 sends
 * them to an ac3 and every other kind sends them to an ik_2, in the same argument order.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac3;
import com.yandex.mobile.ads.impl.ik_2;

public final class ReportRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String label;
    public final long firstValue;
    public final long secondValue;

    public ReportRunnable(Object target, String str, long j, long j2, int i) {
        // Kind is the last constructor argument but decides the target's cast, so it must agree
        // with the target's real type.
        this.kind = i;
        this.target = target;
        this.label = str;
        this.firstValue = j;
        this.secondValue = j2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ac3) this.target).b(this.label, this.firstValue, this.secondValue);
                return;
            default:
                ((ik_2) this.target).b(this.label, this.firstValue, this.secondValue);
                return;
        }
    }
}
