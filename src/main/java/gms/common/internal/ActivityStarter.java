/*
 * Starts the stored intent for a result through an ActivityHost, using request code 2. A null
 * intent makes startActivity do nothing.
 */
package gms.common.internal;

import android.content.Intent;

import apiinternal.ActivityHost;

public final class ActivityStarter extends BaseActivityStarter {
    public final Intent intent;
    /**
     * This field is kept as Object and cast to ActivityHost only in startActivity. The
     * constructor's typed parameter is what keeps that cast from failing.
     */
    public final Object hostActivity;

    public ActivityStarter(Intent intent, ActivityHost activityHost) {
        this.intent = intent;
        this.hostActivity = activityHost;
    }

    @Override // gms.common.internal.BaseActivityStarter
    public final void startActivity() {
        Intent intent = this.intent;
        if (intent != null) {
            ((ActivityHost) this.hostActivity).startActivityForResult(intent, 2);
        }
    }
}
