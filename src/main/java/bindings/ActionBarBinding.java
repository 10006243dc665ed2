/*
 * Holds direct references to a LinearLayout root, two ActionButtons and a title text view, so
 * callers reach each view through a field without a lookup. getRoot returns the LinearLayout as
 * the ViewBinding root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import ru.melrivel.app2.components.ui.view.ActionButton;

public final class ActionBarBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ActionButton primaryButton;
    public final ActionButton secondaryButton;
    public final AppCompatTextView titleText;

    /**
     * Stores each argument as given, with no checks; the two ActionButton parameters share a type,
     * so swapping them still compiles.
     */
    public ActionBarBinding(LinearLayout rootView, ActionButton primaryButton, ActionButton secondaryButton, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
