/*
 * Wraps an inflated title row so its LinearLayout root and two TextViews are found once and then
 * reached as fields. bind looks up title before tvSubtitle, so when both are absent the exception
 * names title.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of a profile title row with a subtitle.
 */
public final class ItemTitleBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextView tvSubtitle;

    public ItemTitleBinding(LinearLayout root, TextView title, TextView tvSubtitle) {
        this.root = root;
        this.title = title;
        this.tvSubtitle = tvSubtitle;
    }

    /** Every child is required; the first one missing makes the method throw with its resource name. */
    public static ItemTitleBinding bind(View view) {
        // The cast assumes the view under this id is a TextView; a view of another class fails
        // with ClassCastException instead of the missing-view message.
        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubtitle);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSubtitle)));
        }
        // The root cast means bind accepts only a LinearLayout root; any other root throws
        // ClassCastException after both children were found.
        return new ItemTitleBinding((LinearLayout) view, title, tvSubtitle);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
