/*
 * Starts the stored intent for a result from a GoogleApiActivity with request code 2 when
 * startActivity runs; a null intent is ignored.
 */
package gms.common.internal;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class GoogleApiActivityStarter extends BaseActivityStarter {
    public final GoogleApiActivity activity;
    public final Intent intent;

    public GoogleApiActivityStarter(Intent intent, GoogleApiActivity googleApiActivity) {
        this.intent = intent;
        this.activity = googleApiActivity;
    }

    @Override // gms.common.internal.BaseActivityStarter
    public final void startActivity() {
        Intent intent = this.intent;
        // A starter built with a null intent is allowed and simply never launches anything.
        if (intent != null) {
            this.activity.startActivityForResult(intent, 2);
        }
    }
}
