/*
 * Binds two AppCompatTextViews; the first, rootView, also serves as the root that getRoot returns.
 */
package binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class TwoLabelBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatTextView rootView;

    public final AppCompatTextView subtitleView;

    public TwoLabelBinding(AppCompatTextView rootView, AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
