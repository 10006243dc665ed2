/*
 * View binding for the thanks dialog layout, holding its root LinearLayoutCompat and its confirm
 * button. Callers either use one of the two inflate methods, which both end in bind, or call bind
 * directly on an already inflated view. bind checks that the button exists and otherwise throws a
 * NullPointerException naming the missing id.
 */
package ru.melrivel.app2.features.company.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.company.feedback.R;

public final class DialogThanksBinding implements ViewBinding {
    @NonNull
    public final ActionButton abConfirm;
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Only assigns the views and checks nothing; bind is the path that verifies they exist.
     */
    public DialogThanksBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ActionButton actionButton) {
        this.rootView = linearLayoutCompat;
        this.abConfirm = actionButton;
    }

    @NonNull
    public static DialogThanksBinding bind(@NonNull View view) {
        // Searches below the given view, so the button must be a descendant of the view rather
        // than the view itself.
        ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, R.id.abConfirm);
        if (actionButton != null) {
            // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat
            // throws ClassCastException here.
            return new DialogThanksBinding((LinearLayoutCompat) view, actionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.abConfirm)));
    }

    @NonNull
    public static DialogThanksBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root's XML layout parameters are not
        // resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogThanksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached and adds the view by hand afterwards. Inflating with attach set
        // to true would return the parent instead of the layout root that bind needs.
        View inflate = layoutInflater.inflate(R.layout.dialog_thanks, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
