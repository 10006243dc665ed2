/*
 * Typed access to the views of the agreements bottom sheet layout. The bind method looks up each
 * required child by id in a fixed order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. Both inflate methods build the view tree and then pass
 * it to bind, and getRoot returns the root LinearLayout. Every field is final and set once in the
 * private constructor, so a binding can only come from bind or inflate, after all of its views
 * have been found.
 */
package ru.melrivel.app2.features.agreementspopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.components.ui.view.ActionButton;

import ru.melrivel.app2.R;

/**
 * View binding of layout bottom_sheet_dialog_agreements: above, practiceButton, llSolriRia, llDataTransfer and the
 * checkbox and subtitle of each row.
 */
public final class BottomSheetDialogAgreementsBinding implements ViewBinding {
    /**
     * The root is exposed through getRoot as a LinearLayout; bind casts the view it is given to
     * LinearLayout, so a root of any other type fails with ClassCastException.
     */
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

    @NonNull
    public final CheckBox iAgreeWithEverythingCheckBox;

    @NonNull
    public final TextView iAgreeWithEverythingCheckBoxSubtitle;

    @NonNull
    public final CheckBox authorizationInSocialNetworkCheckBox;

    @NonNull
    public final TextView authorizationInSocialNetworkCheckBoxSubtitle;

    /**
     * Private, so the only caller is bind, which checks every argument first; this is what makes
     * each field non-null.
     */
    private BottomSheetDialogAgreementsBinding(@NonNull LinearLayout rootView, @NonNull View above, @NonNull ActionButton practiceButton, @NonNull LinearLayout llSolriRia, @NonNull LinearLayout llDataTransfer,
            @NonNull CheckBox iAgreeWithEverythingCheckBox, @NonNull TextView iAgreeWithEverythingCheckBoxSubtitle,
            @NonNull CheckBox authorizationInSocialNetworkCheckBox, @NonNull TextView authorizationInSocialNetworkCheckBoxSubtitle) {
        this.rootView = rootView;
        this.above = above;
        this.practiceButton = practiceButton;
        this.llSolriRia = llSolriRia;
        this.llDataTransfer = llDataTransfer;
        this.iAgreeWithEverythingCheckBox = iAgreeWithEverythingCheckBox;
        this.iAgreeWithEverythingCheckBoxSubtitle = iAgreeWithEverythingCheckBoxSubtitle;
        this.authorizationInSocialNetworkCheckBox = authorizationInSocialNetworkCheckBox;
        this.authorizationInSocialNetworkCheckBoxSubtitle = authorizationInSocialNetworkCheckBoxSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and the
        // view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogAgreementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached and added to parent afterwards, so bind receives the
        // layout's own root; inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_agreements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogAgreementsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the error below; the return
        // inside runs only when all eight views are found.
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

            id = R.id.iAgreeWithEverythingCheckBox;
            CheckBox iAgreeWithEverythingCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (iAgreeWithEverythingCheckBox == null) {
                break missingId;
            }

            id = R.id.iAgreeWithEverythingCheckBoxSubtitle;
            TextView iAgreeWithEverythingCheckBoxSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (iAgreeWithEverythingCheckBoxSubtitle == null) {
                break missingId;
            }

            id = R.id.authorizationInSocialNetworkCheckBox;
            CheckBox authorizationInSocialNetworkCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (authorizationInSocialNetworkCheckBox == null) {
                break missingId;
            }

            id = R.id.authorizationInSocialNetworkCheckBoxSubtitle;
            TextView authorizationInSocialNetworkCheckBoxSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (authorizationInSocialNetworkCheckBoxSubtitle == null) {
                break missingId;
            }

            // For example, if llSolriRia is absent, id is left as R.id.llSolriRia, the four later
            // lookups never run, and control reaches the throw.
            return new BottomSheetDialogAgreementsBinding((LinearLayout) rootView, above, practiceButton, llSolriRia, llDataTransfer,
                    iAgreeWithEverythingCheckBox, iAgreeWithEverythingCheckBoxSubtitle,
                    authorizationInSocialNetworkCheckBox, authorizationInSocialNetworkCheckBoxSubtitle);
        }
        // getResourceName gives the full package:type/entry name of the id, so the exception
        // message identifies exactly which view is missing from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
