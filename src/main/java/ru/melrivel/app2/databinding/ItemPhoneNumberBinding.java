/*
 * Binds item_phone_number, a LinearLayout row with a comment TextView and a number TextView.
 * inflate creates the row and can add it to a parent, then calls bind. bind finds tvComment and
 * then tvNumber, and builds the object only when both exist.
 */
package ru.melrivel.app2.databinding;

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

public final class ItemPhoneNumberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvNumber;

    /**
     * The references are final, so one instance stays tied to the same row views for its whole
     * life.
     */
    public ItemPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView tvComment,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.tvComment = tvComment;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent here gives it the chance to supply layout params; attaching is
        // decided below, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneNumberBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each search, a miss on tvComment reports tvComment, and
        // tvNumber is then never looked up.
        missingId: {
            id = R.id.tvComment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // both lookups have passed.
            return new ItemPhoneNumberBinding((LinearLayout) rootView, tvComment, tvNumber);
        }
        // Resolves the id to its name, e.g. "ru.melrivel.app2:id/tvNumber".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
