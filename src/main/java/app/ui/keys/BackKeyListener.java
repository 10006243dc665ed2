/*
 * Runs the stored action when the back key is released and consumes that event. A back key-down,
 * any other key and a null event return false, so normal handling continues.
 */
package app.ui.keys;

import android.view.KeyEvent;
import android.view.View;

import app.callback.Action;

/**
 * Helper class for call back pressed
 */
public final class BackKeyListener implements View.OnKeyListener {
    public final Action callback;

    public BackKeyListener(Action callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        Action action = callback;
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getAction() == KeyEvent.ACTION_UP) {
            action.invoke();
            return true;
        }
        return false;
    }
}
