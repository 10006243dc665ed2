/*
 * Touch listener with two behaviors chosen by mode. Mode 0 hands the touch and its list target to
 * DivActionBinder.g. Any other mode casts the target to textfield.h_2 and acts only on finger
 * release.
 */
package app.ui.binding;

import android.view.MotionEvent;
import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;

import java.util.ArrayList;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                ArrayList items = (ArrayList) this.target;
                return DivActionBinder.g(items, view, event);
            default:
                com.google.android.material.textfield.h_2 textFieldDelegate = (com.google.android.material.textfield.h_2) this.target;
                // Action 1 is MotionEvent.ACTION_UP; a negative gap means the clock moved back,
                // which also clears the flag.
                if (event.getAction() == 1) {
                    long since = System.currentTimeMillis() - textFieldDelegate.o;
                    // clear the flag unless the last touch was within the past 300 ms
                    if (since < 0L || since > 300L) {
                        textFieldDelegate.m = false;
                    }
                    textFieldDelegate.u();
                    // The flag is set after u() runs and the current time is stamped, so the next
                    // release measures its gap from this one.
                    textFieldDelegate.m = true;
                    textFieldDelegate.o = System.currentTimeMillis();
                    // Returns false in this mode, so the view still receives and handles the
                    // event.
                    return false;
                } else {
                    return false;
                }
        }
    }
    public ViewTouchListener(Object target, int n) {
        this.mode = n;
        this.target = target;
    }
}
