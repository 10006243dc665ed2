package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a constraint layout that shows one title text.
 */
public final class TitleBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView titleText;

    public TitleBinding(ConstraintLayout rootView, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
