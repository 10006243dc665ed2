/*
 * Focus callback contract with a required focused flag, read and written, plus exit and enter
 * callback setters whose default bodies discard the value.
 */
package app.focus;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;

public interface FocusCallbacks {
    void setFocused(boolean focused);

    default void setExitCallback(Function1<? super FocusDirection, FocusRequester> callback) {
    }

    default void setEnterCallback(Function1<? super FocusDirection, FocusRequester> callback) {
    }

    boolean isFocused();
}
