package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding over two caption text views; the first one is the root.
 */
public final class CaptionPairBinding implements ViewBinding {
    public final TextView firstCaption;
    public final TextView secondCaption;

    public CaptionPairBinding(TextView textView, TextView textView2) {
        this.firstCaption = textView;
        this.secondCaption = textView2;
    }

    /**
     * The layout is the one TextView alone, so the root and the named view are the same view.
     */
    public static CaptionPairBinding bind(View view) {
        TextView v = (TextView) view;
        return new CaptionPairBinding(v, v);
    }

    @Override
    public final View getRoot() {
        return this.firstCaption;
    }
}
