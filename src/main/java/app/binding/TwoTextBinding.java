/*
 * Holds a LinearLayout root with a title and a subtitle text view; the constructor stores the
 * three references as given, and getRoot returns the root as a View.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TwoTextBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    public TwoTextBinding(LinearLayout root, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
