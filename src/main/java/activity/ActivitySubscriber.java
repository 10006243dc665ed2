/*
 * Contract for attaching work to an Activity and detaching it again; either call may throw any
 * Throwable.
 */
package activity;

import android.app.Activity;

public interface ActivitySubscriber {
    void subscribe(Activity activity) throws Throwable;

    void unsubscribe(Activity activity) throws Throwable;
}
