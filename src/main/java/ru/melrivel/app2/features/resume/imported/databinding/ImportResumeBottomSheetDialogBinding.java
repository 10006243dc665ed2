/*
 * Holds references to the import bottom sheet's two buttons, two EditTexts and the text input
 * layout, found once when the binding is made. The inflate overloads create the view tree from the
 * layout and pass it to bind. Bind checks the five ids in declaration order and builds the binding
 * only when all of them are present. Afterwards callers use the public fields directly.
 */
package ru.melrivel.app2.features.resume.imported.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

/**
 * View binding of layout import_resume_bottom_sheet_dialog: primaryButton, secondaryButton, input, inputField, inputLayout.
 */
public final class ImportResumeBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both buttons are typed as plain View, so only View methods such as click listeners are
     * available without a cast.
     */
    @NonNull
    public final View primaryButton;

    @NonNull
    public final View secondaryButton;

    @NonNull
    public final EditText input;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextInputLayout inputLayout;

    private ImportResumeBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull View primaryButton, @NonNull View secondaryButton, @NonNull EditText input, @NonNull EditText inputField, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.input = input;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImportResumeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImportResumeBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView keeps inflate returning the layout's own root
        // rather than the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.import_resume_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImportResumeBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in field order; the first absent one breaks out with id still set, and
        // later ids are never searched. For example, a layout lacking inputField fails with that
        // name even if inputLayout is also missing.
        missingId: {
            id = R.id.primaryButton;
            View primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            View secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            // The generic lookup result is cast to TextInputLayout here; a view of another class
            // under this id throws ClassCastException.
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            return new ImportResumeBottomSheetDialogBinding((LinearLayout) rootView, primaryButton, secondaryButton, input, inputField, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
