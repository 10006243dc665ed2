package ru.melrivel.app2.features.agreementspopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.components.ui.view.ActionButton;

import ru.melrivel.app2.R;

/**
 * View binding of layout bottom_sheet_dialog_agreements: above, practiceButton, llSolriRia, llDataTransfer.
 */
public final class BottomSheetDialogAgreementsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View above;

    @NonNull
    public final ActionButton practiceButton;

    @NonNull
    public final LinearLayout llSolriRia;

    @NonNull
    public final LinearLayout llDataTransfer;

    private BottomSheetDialogAgreementsBinding(@NonNull LinearLayout rootView, @NonNull View above, @NonNull ActionButton practiceButton, @NonNull LinearLayout llSolriRia, @NonNull LinearLayout llDataTransfer) {
        this.rootView = rootView;
        this.above = above;
        this.practiceButton = practiceButton;
        this.llSolriRia = llSolriRia;
        this.llDataTransfer = llDataTransfer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_agreements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogAgreementsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.above;
            View above = ViewBindings.findChildViewById(rootView, id);
            if (above == null) {
                break missingId;
            }

            id = R.id.practiceButton;
            ActionButton practiceButton = ViewBindings.findChildViewById(rootView, id);
            if (practiceButton == null) {
                break missingId;
            }

            id = R.id.llSolriRia;
            LinearLayout llSolriRia = ViewBindings.findChildViewById(rootView, id);
            if (llSolriRia == null) {
                break missingId;
            }

            id = R.id.llDataTransfer;
            LinearLayout llDataTransfer = ViewBindings.findChildViewById(rootView, id);
            if (llDataTransfer == null) {
                break missingId;
            }

            return new BottomSheetDialogAgreementsBinding((LinearLayout) rootView, above, practiceButton, llSolriRia, llDataTransfer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
