/*
 * View binding for the bottom_sheet_dialog_cv layout: a ConstraintLayout root holding six actions,
 * each exposed as a FrameLayout and a TextView. The actions cover access settings, deleting,
 * opening on the site, publishing, unpublishing and updating a resume. inflate hands the tree to
 * bind, which resolves all twelve children by ID in a fixed order. bind then returns a complete
 * binding or throws naming the first missing ID.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Twelve child fields, in parent/text pairs, plus the root; all are final and assigned only by the
 * constructor.
 */
public final class BottomSheetDialogCvBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout accessSettingsParent;

    @NonNull
    public final TextView accessSettingsTxt;

    @NonNull
    public final FrameLayout deleteResumeParent;

    @NonNull
    public final TextView deleteResumeTxt;

    @NonNull
    public final FrameLayout openResumeOnSiteParent;

    @NonNull
    public final TextView openResumeOnSiteTxt;

    @NonNull
    public final FrameLayout publishedParent;

    @NonNull
    public final TextView publishedTxt;

    @NonNull
    public final FrameLayout unpublishedParent;

    @NonNull
    public final TextView unpublishedTxt;

    @NonNull
    public final FrameLayout updateResumeParent;

    @NonNull
    public final TextView updateResumeTxt;

    /**
     * Arguments follow the field order; swapping two arguments of the same type would still
     * compile but would bind the wrong views.
     */
    public BottomSheetDialogCvBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout accessSettingsParent, @NonNull TextView accessSettingsTxt,
            @NonNull FrameLayout deleteResumeParent, @NonNull TextView deleteResumeTxt,
            @NonNull FrameLayout openResumeOnSiteParent, @NonNull TextView openResumeOnSiteTxt,
            @NonNull FrameLayout publishedParent, @NonNull TextView publishedTxt,
            @NonNull FrameLayout unpublishedParent, @NonNull TextView unpublishedTxt,
            @NonNull FrameLayout updateResumeParent, @NonNull TextView updateResumeTxt) {
        this.rootView = rootView;
        this.accessSettingsParent = accessSettingsParent;
        this.accessSettingsTxt = accessSettingsTxt;
        this.deleteResumeParent = deleteResumeParent;
        this.deleteResumeTxt = deleteResumeTxt;
        this.openResumeOnSiteParent = openResumeOnSiteParent;
        this.openResumeOnSiteTxt = openResumeOnSiteTxt;
        this.publishedParent = publishedParent;
        this.publishedTxt = publishedTxt;
        this.unpublishedParent = unpublishedParent;
        this.unpublishedTxt = unpublishedTxt;
        this.updateResumeParent = updateResumeParent;
        this.updateResumeTxt = updateResumeTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogCvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogCvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so parent only supplies layout params. When
        // attachToParent is true, the view is added explicitly, which throws if parent is null.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_cv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a failed lookup can leave the view already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogCvBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup and is the value the error path reports.
        int id;
        // The labeled block exits in one of two ways: the return after all twelve lookups, or a
        // break to the throw below.
        missingId: {
            // Parent frames and their texts are looked up alternately. If published_txt is absent,
            // for example, the seven lookups before it have already succeeded and the rest are
            // skipped.
            id = R.id.access_settings_parent;
            FrameLayout accessSettingsParent = ViewBindings.findChildViewById(rootView, id);
            if (accessSettingsParent == null) {
                break missingId;
            }

            id = R.id.access_settings_txt;
            TextView accessSettingsTxt = ViewBindings.findChildViewById(rootView, id);
            if (accessSettingsTxt == null) {
                break missingId;
            }

            id = R.id.delete_resume_parent;
            FrameLayout deleteResumeParent = ViewBindings.findChildViewById(rootView, id);
            if (deleteResumeParent == null) {
                break missingId;
            }

            id = R.id.delete_resume_txt;
            TextView deleteResumeTxt = ViewBindings.findChildViewById(rootView, id);
            if (deleteResumeTxt == null) {
                break missingId;
            }

            id = R.id.open_resume_on_site_parent;
            FrameLayout openResumeOnSiteParent = ViewBindings.findChildViewById(rootView, id);
            if (openResumeOnSiteParent == null) {
                break missingId;
            }

            id = R.id.open_resume_on_site_txt;
            TextView openResumeOnSiteTxt = ViewBindings.findChildViewById(rootView, id);
            if (openResumeOnSiteTxt == null) {
                break missingId;
            }

            id = R.id.published_parent;
            FrameLayout publishedParent = ViewBindings.findChildViewById(rootView, id);
            if (publishedParent == null) {
                break missingId;
            }

            id = R.id.published_txt;
            TextView publishedTxt = ViewBindings.findChildViewById(rootView, id);
            if (publishedTxt == null) {
                break missingId;
            }

            id = R.id.unpublished_parent;
            FrameLayout unpublishedParent = ViewBindings.findChildViewById(rootView, id);
            if (unpublishedParent == null) {
                break missingId;
            }

            id = R.id.unpublished_txt;
            TextView unpublishedTxt = ViewBindings.findChildViewById(rootView, id);
            if (unpublishedTxt == null) {
                break missingId;
            }

            id = R.id.update_resume_parent;
            FrameLayout updateResumeParent = ViewBindings.findChildViewById(rootView, id);
            if (updateResumeParent == null) {
                break missingId;
            }

            id = R.id.update_resume_txt;
            TextView updateResumeTxt = ViewBindings.findChildViewById(rootView, id);
            if (updateResumeTxt == null) {
                break missingId;
            }

            // Built only after every lookup returned a view, so none of the twelve fields is null.
            return new BottomSheetDialogCvBinding((ConstraintLayout) rootView, accessSettingsParent,
                    accessSettingsTxt, deleteResumeParent, deleteResumeTxt, openResumeOnSiteParent,
                    openResumeOnSiteTxt, publishedParent, publishedTxt, unpublishedParent,
                    unpublishedTxt, updateResumeParent, updateResumeTxt);
        }
        // The numeric id becomes a resource name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers get either a full
        // binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
