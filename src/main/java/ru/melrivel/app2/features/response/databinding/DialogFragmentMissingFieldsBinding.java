/*
 * Binds the dialog_fragment_missing_fields layout to its three required views, btn1, btn2 and
 * txtFields. bind looks them up in that order under the given root and returns a binding only if
 * all three exist. The first one missing is named in a NullPointerException.
 */
package ru.melrivel.app2.features.response.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout dialog_fragment_missing_fields: btn1, btn2, txtFields.
 */
public final class DialogFragmentMissingFieldsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final TextView txtFields;

    /**
     * Private, so instances come only from bind with every view found.
     */
    private DialogFragmentMissingFieldsBinding(@NonNull LinearLayout rootView, @NonNull Button btn1, @NonNull Button btn2, @NonNull TextView txtFields) {
        this.rootView = rootView;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.txtFields = txtFields;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentMissingFieldsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and lacks parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentMissingFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the layout's own root for bind. A given parent still supplies
        // layout params and is attached to below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_missing_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentMissingFieldsBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the view being looked up, so a break leaves it naming the missing view, e.g.
        // btn2 when btn1 was found.
        missingId: {
            id = R.id.btn1;
            Button btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn2;
            Button btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.txtFields;
            TextView txtFields = ViewBindings.findChildViewById(rootView, id);
            if (txtFields == null) {
                break missingId;
            }

            return new DialogFragmentMissingFieldsBinding((LinearLayout) rootView, btn1, btn2, txtFields);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
