/*
 * View binding for the bottom_sheet_dialog_change_region layout: a ConstraintLayout root with two
 * MaterialButtons, a logo image, and description and region texts. Construction runs through
 * inflate and then bind, which looks up the five children by ID. The binding is built only once
 * each child has been found.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

/**
 * Fields are final and set once in the constructor, so a binding stays tied to the one view tree
 * it was bound from.
 */
public final class BottomSheetDialogChangeRegionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnChangeCity;

    @NonNull
    public final MaterialButton btnShowVacancies;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvRegion;

    /**
     * The public constructor stores the views as given without checking them; bind is the path
     * that verifies each child exists.
     */
    public BottomSheetDialogChangeRegionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnChangeCity, @NonNull MaterialButton btnShowVacancies,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvRegion) {
        this.rootView = rootView;
        this.btnChangeCity = btnChangeCity;
        this.btnShowVacancies = btnShowVacancies;
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the explicit addView below does the attaching,
        // and the result is then bound.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_change_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogChangeRegionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first failing lookup wins: if both buttons are missing, for example, the error
            // names btnChangeCity.
            id = R.id.btnChangeCity;
            MaterialButton btnChangeCity = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeCity == null) {
                break missingId;
            }

            id = R.id.btnShowVacancies;
            MaterialButton btnShowVacancies = ViewBindings.findChildViewById(rootView, id);
            if (btnShowVacancies == null) {
                break missingId;
            }

            // The result is assigned as an AppCompatImageView, so a view of another type with this
            // ID fails with ClassCastException.
            id = R.id.ivLogo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvRegion;
            AppCompatTextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            // The root cast comes last, so a wrong root type shows up only after all children were
            // found.
            return new BottomSheetDialogChangeRegionBinding((ConstraintLayout) rootView,
                    btnChangeCity, btnShowVacancies, ivLogo, tvDescription, tvRegion);
        }
        // id names the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
