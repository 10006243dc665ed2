/*
 * View binding for the rate-us dialog layout, with accept, cancel and close buttons, a logo and a
 * message. inflate builds the tree and passes its root to bind, which resolves each child by ID in
 * a fixed order. A missing child ends the lookup with a NullPointerException carrying its resource
 * name; success yields one binding holding every view as a final field.
 */
package ru.melrivel.app2.shared.ratingui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.shared.ratingui.R;

public final class DialogFragmentRateUsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatButton btnRateAccept;

    @NonNull
    public final AppCompatButton btnRateCancel;

    @NonNull
    public final ImageButton btnRateClose;

    @NonNull
    public final ImageView ivRateLogo;

    @NonNull
    public final TextView tvRateUsMessage;

    /**
     * Only assigns fields; views are assumed already found, as bind guarantees before calling
     * this.
     */
    public DialogFragmentRateUsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton btnRateAccept,
                                       @NonNull AppCompatButton btnRateCancel, @NonNull ImageButton btnRateClose,
                                       @NonNull ImageView ivRateLogo, @NonNull TextView tvRateUsMessage) {
        this.root = root;
        this.btnRateAccept = btnRateAccept;
        this.btnRateCancel = btnRateCancel;
        this.btnRateClose = btnRateClose;
        this.ivRateLogo = ivRateLogo;
        this.tvRateUsMessage = tvRateUsMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach mean the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent, if given, only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.dialog_fragment_rate_us, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent with true throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentRateUsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first view that is not found.
        int id;
        // Order matters for the error: if both btnRateCancel and ivRateLogo are missing, only
        // btnRateCancel is reported because the break happens at the first null.
        missingId: {
            id = R.id.btnRateAccept;
            AppCompatButton btnRateAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnRateAccept == null) {
                break missingId;
            }

            id = R.id.btnRateCancel;
            AppCompatButton btnRateCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnRateCancel == null) {
                break missingId;
            }

            id = R.id.btnRateClose;
            ImageButton btnRateClose = ViewBindings.findChildViewById(rootView, id);
            if (btnRateClose == null) {
                break missingId;
            }

            id = R.id.ivRateLogo;
            ImageView ivRateLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivRateLogo == null) {
                break missingId;
            }

            id = R.id.tvRateUsMessage;
            TextView tvRateUsMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvRateUsMessage == null) {
                break missingId;
            }

            // rootView itself is cast, not searched, so a root of another type fails with
            // ClassCastException.
            return new DialogFragmentRateUsBinding((ConstraintLayout) rootView, btnRateAccept,
                    btnRateCancel, btnRateClose, ivRateLogo, tvRateUsMessage);
        }
        // id holds the ID that caused the break, turned into a readable package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
