/*
 * Wraps the inflated bottom sheet layout and keeps direct references to its two text views, so
 * callers reach them without further lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds each required child once and fails at once if one is absent.
 */
package ru.melrivel.app2.features.resume.imported.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout choose_options_resume_create_bottom_sheet_dialog: subtitleView, titleView.
 */
public final class ChooseOptionsResumeCreateBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private ChooseOptionsResumeCreateBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseOptionsResumeCreateBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseOptionsResumeCreateBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params; the root
        // is added by hand below only when the caller asks for it.
        View root = inflater.inflate(R.layout.choose_options_resume_create_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseOptionsResumeCreateBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first child that was not found.
        missingId: {
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of any other type throws ClassCastException
            // here.
            return new ChooseOptionsResumeCreateBottomSheetDialogBinding((LinearLayout) rootView, subtitleView, titleView);
        }
        // The numeric id becomes its resource name, such as package:id/titleView, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
