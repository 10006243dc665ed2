/*
 * Binding for two TextViews with no container field. getRoot returns title, so title serves as the
 * root view and subtitle can be reached only through its field.
 */
package ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {

    public final TextView title;

    public final TextView subtitle;

    public TwoTextBinding(final TextView title, final TextView subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return title;
    }
}
