/*
 * Binds the item_past_job layout to final fields for company name, location, period and position
 * text. inflate builds the tree and passes it to bind. bind casts the root first, then looks up
 * the four TextViews in a fixed order. Once bound, the fields let a row be filled with one past
 * job's details without further lookups.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemPastJobBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView; bind casts the root once and passes the result for
     * both.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView textViewCompanyName;

    @NonNull
    public final TextView textViewLocation;

    @NonNull
    public final TextView textViewPeriod;

    @NonNull
    public final TextView textViewPosition;

    public ItemPastJobBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull TextView textViewCompanyName, @NonNull TextView textViewLocation,
            @NonNull TextView textViewPeriod, @NonNull TextView textViewPosition) {
        this.rootView = rootView;
        this.root = root;
        this.textViewCompanyName = textViewCompanyName;
        this.textViewLocation = textViewLocation;
        this.textViewPeriod = textViewPeriod;
        this.textViewPosition = textViewPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPastJobBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the row is detached and has no layout params from a
        // parent until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPastJobBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; the view is added below, and only when
        // attachToParent is true with a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_past_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPastJobBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the lookups below, this cast runs first, so a root that is not a
            // ConstraintLayout throws ClassCastException before any child id is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Each id is stored before its search, so a break leaves id naming the first of the
            // four TextViews that was missing.
            id = R.id.textView_company_name;
            TextView textViewCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (textViewCompanyName == null) {
                break missingId;
            }

            id = R.id.textView_location;
            TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
            if (textViewLocation == null) {
                break missingId;
            }

            id = R.id.textView_period;
            TextView textViewPeriod = ViewBindings.findChildViewById(rootView, id);
            if (textViewPeriod == null) {
                break missingId;
            }

            id = R.id.textView_position;
            TextView textViewPosition = ViewBindings.findChildViewById(rootView, id);
            if (textViewPosition == null) {
                break missingId;
            }

            // Reached only when all four lookups have found a view, so every field of the result
            // refers to a view.
            return new ItemPastJobBinding((ConstraintLayout) rootView, root, textViewCompanyName, textViewLocation, textViewPeriod, textViewPosition);
        }
        // Turns the id into a name such as "ru.melrivel.app2:id/textView_period".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout without one of these ids fails here, at bind time, with the id's name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
