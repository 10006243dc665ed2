/*
 * View binding for the fragment_base_long_text_input layout. The inflate methods load the layout
 * and pass the root to bind, which looks up seven required child views by id and stores them, with
 * the root, in public final fields. bind never returns a partial binding: a missing view throws an
 * exception that names the id, and a view of the wrong type fails its cast. Callers get the root
 * through getRoot and reach the children directly through the fields.
 */
package ru.melrivel.app2.shared.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.shared.core.R;

public final class FragmentBaseLongTextInputBinding implements ViewBinding {
    @NonNull
    public final ActionButton btnClear;
    @NonNull
    public final ActionButton btnSave;
    @NonNull
    public final AppCompatEditText etAbout;
    @NonNull
    public final AppCompatImageButton ivBack;
    @NonNull
    public final LinearLayoutCompat llButton;
    @NonNull
    public final ProgressBar pbContent;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvTitle;

    public FragmentBaseLongTextInputBinding(@NonNull ConstraintLayout rootView, @NonNull ActionButton btnClear, @NonNull ActionButton btnSave, @NonNull AppCompatEditText etAbout, @NonNull AppCompatImageButton ivBack, @NonNull LinearLayoutCompat llButton, @NonNull ProgressBar pbContent, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnSave = btnSave;
        this.etAbout = etAbout;
        this.ivBack = ivBack;
        this.llButton = llButton;
        this.pbContent = pbContent;
        this.tvTitle = tvTitle;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentBaseLongTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflated root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseLongTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout params and is never attached here;
        // the explicit addView below performs the single attach when it is requested.
        View root = inflater.inflate(R.layout.fragment_base_long_text_input, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseLongTextInputBinding bind(@NonNull View rootView) {
        // id always holds the lookup currently running, so the exception at the end names the
        // first missing view; lookups run in the fixed order btnClear, btnSave, etAbout, ivBack,
        // llButton, pbContent, tvTitle, and the first failure stops the rest.
        int id = R.id.btnClear;
        ActionButton btnClear = (ActionButton) ViewBindings.findChildViewById(rootView, id);
        if (btnClear != null) {
            id = R.id.btnSave;
            ActionButton btnSave = (ActionButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.etAbout;
                AppCompatEditText etAbout = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                if (etAbout != null) {
                    id = R.id.ivBack;
                    AppCompatImageButton ivBack = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.llButton;
                        LinearLayoutCompat llButton = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                        if (llButton != null) {
                            id = R.id.pbContent;
                            ProgressBar pbContent = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (pbContent != null) {
                                id = R.id.tvTitle;
                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // The root cast throws ClassCastException unless the root is a
                                    // ConstraintLayout, and each child cast above fails in the
                                    // same way if the view with that id has a different class.
                                    return new FragmentBaseLongTextInputBinding((ConstraintLayout) rootView, btnClear, btnSave, etAbout, ivBack, llButton, pbContent, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null; for example, if etAbout is absent, id still
        // equals R.id.etAbout, and the resource name of that id becomes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
