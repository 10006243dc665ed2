/*
 * Binds a title text view to its parent ViewGroup for ViewBinding; getRoot returns that ViewGroup.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import android.view.ViewGroup;

public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup rootView;
    public final AppCompatTextView titleText;

    /**
     * The root is typed as a plain ViewGroup, so any container type is accepted.
     */
    public TitleBinding(ViewGroup rootView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
