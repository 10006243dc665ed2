package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding over two views; the first view is the root.
 */
public final class TwoViewBinding implements ViewBinding {
    public final View firstView;
    public final View secondView;

    public TwoViewBinding(View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
    }

    /**
     * The layout is the one View alone, so the root and the named view are the same view.
     */
    public static TwoViewBinding bind(View view) {
        View v = view;
        return new TwoViewBinding(v, v);
    }

    @Override
    public final View getRoot() {
        return this.firstView;
    }
}
