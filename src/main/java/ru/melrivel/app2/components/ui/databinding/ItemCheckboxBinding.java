/*
 * View binding for a checkbox row: a LinearLayout root holding a material checkbox and a title
 * text. inflate builds the layout and passes its root to bind. bind finds the two children by id,
 * checkbox first, and throws naming the first one absent.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.components.ui.R;

public final class ItemCheckboxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCheckBox cbCheckBox;

    @NonNull
    public final TextView tvTitle;

    public ItemCheckboxBinding(@NonNull final LinearLayout root,
            @NonNull final MaterialCheckBox cbCheckBox,
            @NonNull final TextView tvTitle) {
        this.root = root;
        this.cbCheckBox = cbCheckBox;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCheckboxBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the row is created detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckboxBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false returns the row root rather than parent; a true attachToParent needs
        // a non-null parent.
        final View root = inflater.inflate(R.layout.item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckboxBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view id so the error can name the missing view.
        int id;
        // A null lookup breaks out here and skips the constructor. If the checkbox is missing, the
        // title is never looked up and the error names R.id.cbCheckBox.
        missingId: {
            id = R.id.cbCheckBox;
            final MaterialCheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckBox == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemCheckboxBinding((LinearLayout) rootView, cbCheckBox, tvTitle);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
