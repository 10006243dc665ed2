/*
 * Keeps a group header's root layout and its arrow, title and count views exactly as the
 * constructor receives them; getRoot returns that root, which is how ViewBinding users reach the
 * layout.
 */
package itembindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the expandable group header of adapters2.ExpandableGroupItem (the item looks its views up itself).
 */
public final class ExpandableGroupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView count;

    public ExpandableGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView title, @NonNull AppCompatTextView count) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.title = title;
        this.count = count;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
