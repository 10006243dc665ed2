/*
 * Wraps the autoresponse step layout, whose root is a LinearLayout holding one ComposeView, so
 * callers reach that view through a field instead of a lookup. Both inflate overloads end in bind,
 * which finds the child by id and throws if it is absent, so a returned binding never holds a null
 * view.
 */
package ru.melrivel.app2.features.resume.createbysteps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout create_resume_autoresponse_step_fragment: composeView.
 */
public final class CreateResumeAutoresponseStepFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private CreateResumeAutoresponseStepFragmentBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateResumeAutoresponseStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateResumeAutoresponseStepFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the root's layout params are built for
        // that parent, and adding it is done below only when asked; with attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.create_resume_autoresponse_step_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateResumeAutoresponseStepFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call and goes to the throw,
        // with id still holding the id whose lookup returned null.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a LinearLayout.
            return new CreateResumeAutoresponseStepFragmentBinding((LinearLayout) rootView, composeView);
        }
        // getResourceName returns the full "package:type/entry" form, so the message names the
        // absent view, for example ending in "id/composeView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
