/*
 * Holds a LinearLayout root and one text view from that layout; the constructor stores both
 * references without checks, and getRoot returns the root as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView textView;

    public SingleTextBinding(LinearLayout root, AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
