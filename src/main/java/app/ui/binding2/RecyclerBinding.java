/*
 * Binds a list screen: a ConstraintLayout root holding an ActionButton, a close ImageButton, a
 * RecyclerView and an empty-state text view. bind finds each child by ID in the app's resources
 * and passes them to the constructor in its parameter order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.melrivel.app2.components.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    public final ActionButton actionButton;
    public final ImageButton closeButton;
    public final AppCompatTextView emptyText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public RecyclerBinding(ConstraintLayout constraintLayout, ActionButton actionButton, ImageButton imageButton, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.actionButton = actionButton;
        this.closeButton = imageButton;
        this.recyclerView = recyclerView;
        this.emptyText = appCompatTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** Binds a layout of this shape (part_recycler__root): the root and its views by id. */
    public static RecyclerBinding bind(View rootView) {
        // findViewById searches the root and all its descendants. Nothing here checks the results,
        // so a field is null when its ID is absent from the layout.
        return new RecyclerBinding((ConstraintLayout) rootView,
                rootView.findViewById(ru.melrivel.app2.R.id.actionButton),
                rootView.findViewById(ru.melrivel.app2.R.id.closeButton),
                rootView.findViewById(ru.melrivel.app2.R.id.recyclerView),
                rootView.findViewById(ru.melrivel.app2.R.id.emptyText));
    }
}
