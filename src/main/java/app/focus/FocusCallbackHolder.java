/*
 * Implements FocusCallbacks by storing each value passed in, keeping eight FocusRequester fields,
 * two callback fields and a focused flag, all public and mutable. The setters only assign and
 * isFocused only reads the flag, and no code in this class reads the requesters or invokes the
 * callbacks, so other code must read these fields directly.
 */
package app.focus;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;

public final class FocusCallbackHolder implements FocusCallbacks {
    public FocusRequester exitState;
    public FocusRequester enterState;
    public FocusRequester activeState;
    public FocusRequester nextState;
    public FocusRequester prevState;
    public FocusRequester toggleState;
    public FocusRequester resetState;
    public FocusRequester clearState;
    /**
     * Typed as Object although only a Function1 is ever assigned here, so a reader must cast back
     * before invoking.
     */
    public Object exitCallback;
    public Object enterCallback;
    public boolean focused;

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public void setExitCallback(Function1<? super FocusDirection, FocusRequester> callback) {
        this.exitCallback = callback;
    }

    @Override
    public void setEnterCallback(Function1<? super FocusDirection, FocusRequester> callback) {
        this.enterCallback = callback;
    }

    @Override
    public boolean isFocused() {
        return this.focused;
    }
}
