/*
 * Pairs a ConstraintLayout root with the expandable description view it contains; getRoot returns
 * the root, and the description is reached through its own field.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.ExpandableTextView;

public final class ExpandableTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ExpandableTextView description;

    @Override
    public final View getRoot() {
        return this.root;
    }

    public ExpandableTextBinding(ConstraintLayout root, ExpandableTextView description) {
        this.root = root;
        this.description = description;
    }
}
