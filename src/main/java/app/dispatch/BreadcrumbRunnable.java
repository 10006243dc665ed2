/*
 * Captures a target plus one int and one long so run() can make one deferred call chosen by kind.
 * Kinds 0 and 1 forward both numbers to a fixed method. Any other kind, when the integration's c
 * field is set, fills a d_2 record with fixed low-memory strings and the two numbers, then hands
 * it to c at WARNING level.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac3;

import io.sentry.SentryLevel;
import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;

public final class BreadcrumbRunnable implements Runnable {
    /**
     * Set at construction; 0 and 1 select their own cases, and every other value falls to the
     * low-memory branch.
     */
    public final int kind;
    public final Object target;
    public final int intValue;
    public final long longValue;

    /**
     * Always sets kind to 0, so target must be an ac3 or run() throws ClassCastException.
     */
    public BreadcrumbRunnable(int i, long j, ac3 target) {
        this.kind = 0;
        this.target = target;
        this.intValue = i;
        this.longValue = j;
    }

    @Override
    public final void run() {
        long j;
        switch (this.kind) {
            case 0:
                ((ac3) this.target).b(this.intValue, this.longValue);
                return;
            case 1:
                com.my.tracker.obfuscated.i2_2.e((com.my.tracker.obfuscated.i2_2) this.target, this.longValue, this.intValue);
                return;
            default:
                AppComponentsBreadcrumbsIntegration appComponentsBreadcrumbsIntegration = (AppComponentsBreadcrumbsIntegration) this.target;
                // When c is null the branch returns without building anything.
                if (appComponentsBreadcrumbsIntegration.c != null) {
                    j = this.longValue;
                    // The long goes into the record's constructor, and the int is stored under the
                    // "level" key next to the fixed "LOW_MEMORY" action.
                    io.sentry.d_2 sentryBreadcrumb = new io.sentry.d_2(j);
                    sentryBreadcrumb.f = "system";
                    sentryBreadcrumb.h = "device.event";
                    sentryBreadcrumb.e = "Low memory";
                    sentryBreadcrumb.b("LOW_MEMORY", "action");
                    sentryBreadcrumb.b(this.intValue, "level");
                    sentryBreadcrumb.j = SentryLevel.WARNING;
                    appComponentsBreadcrumbsIntegration.c.c(sentryBreadcrumb, AppComponentsBreadcrumbsIntegration.f);
                    return;
                }
                return;
        }
    }

    /**
     * Takes kind explicitly, and takes the long before the int, the reverse of the other
     * constructor's order.
     */
    public BreadcrumbRunnable(Object obj, long j, int i, int kind) {
        this.kind = kind;
        this.target = obj;
        this.longValue = j;
        this.intValue = i;
    }
}
