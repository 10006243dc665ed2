/*
 * View binding for a ConstraintLayout holding a MaterialCheckBox and a TextView. The static bind
 * looks up each child by resource ID with ViewBindings.findChildViewById. If a child is missing it
 * throws a NullPointerException whose message names that resource; only after both lookups succeed
 * does it cast rootView and build the binding.
 */
package app.ui.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxItemBinding implements ViewBinding {

    // ---------- Views ----------

    public final ConstraintLayout root;
    public final MaterialCheckBox checkBox;
    public final TextView text;

    // ---------- Constructor ----------

    public CheckBoxItemBinding(
            ConstraintLayout root,
            MaterialCheckBox checkBox,
            TextView text
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.text = text;
    }

    // ---------- ViewBinding ----------

    @Override
    public View getRoot() {
        return root;
    }

    public static CheckBoxItemBinding bind(View rootView) {

        // The checkbox is looked up first, so when both views are missing the message names
        // 2131362121.
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, 2131362121);
        if (checkBox == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(2131362121)
            );
        }

        TextView text = (TextView) ViewBindings.findChildViewById(rootView, 2131363437);
        if (text == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " +
                            rootView.getResources().getResourceName(2131363437)
            );
        }

        // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
        // after both lookups have succeeded.
        return new CheckBoxItemBinding(
                (ConstraintLayout) rootView,
                checkBox,
                text
        );
    }
}
