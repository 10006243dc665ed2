/*
 * Binds the sixteen required views of layout create_resume_user_info_fragment to typed, final
 * fields. inflate builds the layout and passes its root to bind. bind looks up the children by ID
 * in a fixed order and either returns a binding holding all of them or throws, naming the first
 * one absent. Callers then use the fields from etName to scrollView, and reach the root through
 * getRoot.
 */
package ru.melrivel.app2.features.resume.createbysteps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_user_info_fragment: etName, etSurname, abBirthdayDate, etPhone, etMail, abGender, acbRelocation, abCitizenship, cbHasWorkPermission, abSave, abEmailVerify, abPhoneVerify, tilPhone, tilMail, progressBar, scrollView.
 */
public final class CreateResumeUserInfoFragmentBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. Its type is fixed by the cast in bind, so the
     * layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etSurname;

    @NonNull
    public final TextView abBirthdayDate;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etMail;

    @NonNull
    public final TextView abGender;

    @NonNull
    public final TextView acbRelocation;

    @NonNull
    public final TextView abCitizenship;

    @NonNull
    public final CheckBox cbHasWorkPermission;

    @NonNull
    public final View abSave;

    @NonNull
    public final View abEmailVerify;

    @NonNull
    public final View abPhoneVerify;

    @NonNull
    public final TextInputLayout tilPhone;

    @NonNull
    public final TextInputLayout tilMail;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private, so every instance comes from bind after all sixteen lookups have succeeded; that is
     * why each field can be NonNull.
     */
    private CreateResumeUserInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etSurname, @NonNull TextView abBirthdayDate, @NonNull EditText etPhone, @NonNull EditText etMail, @NonNull TextView abGender, @NonNull TextView acbRelocation, @NonNull TextView abCitizenship, @NonNull CheckBox cbHasWorkPermission, @NonNull View abSave, @NonNull View abEmailVerify, @NonNull View abPhoneVerify, @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilMail, @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.etName = etName;
        this.etSurname = etSurname;
        this.abBirthdayDate = abBirthdayDate;
        this.etPhone = etPhone;
        this.etMail = etMail;
        this.abGender = abGender;
        this.acbRelocation = acbRelocation;
        this.abCitizenship = abCitizenship;
        this.cbHasWorkPermission = cbHasWorkPermission;
        this.abSave = abSave;
        this.abEmailVerify = abEmailVerify;
        this.abPhoneVerify = abPhoneVerify;
        this.tilPhone = tilPhone;
        this.tilMail = tilMail;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root element's layout_ attributes are not applied.
        // The result is a detached view tree that the caller places itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only for layout params; the view is never attached here. Attaching
        // is done by the explicit addView below, so a single path covers both cases.
        View root = inflater.inflate(R.layout.create_resume_user_info_fragment, parent, false);
        // A true attachToParent requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeUserInfoFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it names the view that was not
        // found.
        int id;
        // Each null lookup breaks out of this labeled block. Control reaches the return at its end
        // only when every view is present.
        missingId: {
            // Lookups run in field order, so only the first absent view is reported. For example,
            // with both etName and etSurname missing, the error names etName, and etSurname shows
            // up only once etName exists.
            id = R.id.etName;
            // findChildViewById looks among the root's descendants and returns null when nothing
            // carries the ID. A view of the wrong class fails at this assignment with a
            // ClassCastException.
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etSurname;
            EditText etSurname = ViewBindings.findChildViewById(rootView, id);
            if (etSurname == null) {
                break missingId;
            }

            id = R.id.abBirthdayDate;
            TextView abBirthdayDate = ViewBindings.findChildViewById(rootView, id);
            if (abBirthdayDate == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etMail;
            EditText etMail = ViewBindings.findChildViewById(rootView, id);
            if (etMail == null) {
                break missingId;
            }

            id = R.id.abGender;
            TextView abGender = ViewBindings.findChildViewById(rootView, id);
            if (abGender == null) {
                break missingId;
            }

            id = R.id.acbRelocation;
            TextView acbRelocation = ViewBindings.findChildViewById(rootView, id);
            if (acbRelocation == null) {
                break missingId;
            }

            id = R.id.abCitizenship;
            TextView abCitizenship = ViewBindings.findChildViewById(rootView, id);
            if (abCitizenship == null) {
                break missingId;
            }

            id = R.id.cbHasWorkPermission;
            // A view with this ID that is not a CheckBox fails here with a ClassCastException,
            // before any later view is checked.
            CheckBox cbHasWorkPermission = ViewBindings.findChildViewById(rootView, id);
            if (cbHasWorkPermission == null) {
                break missingId;
            }

            id = R.id.abSave;
            View abSave = ViewBindings.findChildViewById(rootView, id);
            if (abSave == null) {
                break missingId;
            }

            id = R.id.abEmailVerify;
            View abEmailVerify = ViewBindings.findChildViewById(rootView, id);
            if (abEmailVerify == null) {
                break missingId;
            }

            id = R.id.abPhoneVerify;
            View abPhoneVerify = ViewBindings.findChildViewById(rootView, id);
            if (abPhoneVerify == null) {
                break missingId;
            }

            id = R.id.tilPhone;
            // tilPhone and tilMail must be Material TextInputLayout views in the layout, or the
            // assignment's cast fails.
            TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
            if (tilPhone == null) {
                break missingId;
            }

            id = R.id.tilMail;
            TextInputLayout tilMail = ViewBindings.findChildViewById(rootView, id);
            if (tilMail == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the view passed to bind is not a
            // LinearLayout, even when all sixteen children were found.
            return new CreateResumeUserInfoFragmentBinding((LinearLayout) rootView, etName, etSurname, abBirthdayDate, etPhone, etMail, abGender, acbRelocation, abCitizenship, cbHasWorkPermission, abSave, abEmailVerify, abPhoneVerify, tilPhone, tilMail, progressBar, scrollView);
        }
        // getResourceName gives the ID's name in the form package:id/name, so the message names
        // the absent view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
