/*
 * Binds item_popular_work_areas, a ConstraintLayout tile with an AppCompatImageView and a
 * TextView. inflate creates the tile, can add it to a parent, and then calls bind. bind checks
 * imageWork and then textWork, returns the object only when both are present, and otherwise throws
 * with the name of the first id that was missing.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemPopularWorkAreasBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageWork;

    @NonNull
    public final TextView textWork;

    /**
     * Both view references are final and come from bind, so an instance keeps pointing at the same
     * tile's image and text.
     */
    public ItemPopularWorkAreasBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageWork, @NonNull TextView textWork) {
        this.rootView = rootView;
        this.imageWork = imageWork;
        this.textWork = textWork;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopularWorkAreasBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which leaves the tile detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularWorkAreasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only; the tile is added just below when
        // attachToParent is true, and in that case a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_popular_work_areas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularWorkAreasBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the view being searched, so a miss on imageWork reports
        // imageWork and textWork is never looked up.
        missingId: {
            id = R.id.imageWork;
            AppCompatImageView imageWork = ViewBindings.findChildViewById(rootView, id);
            if (imageWork == null) {
                break missingId;
            }

            id = R.id.textWork;
            TextView textWork = ViewBindings.findChildViewById(rootView, id);
            if (textWork == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // even though both children were found.
            return new ItemPopularWorkAreasBinding((ConstraintLayout) rootView, imageWork, textWork);
        }
        // Maps the id to its name, e.g. "ru.melrivel.app2:id/textWork".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so a tile layout without either id fails
        // when bind is called.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
