/*
 * Binds the dialog_fragment_resumes_response layout to typed fields for seven required views: the
 * buttons, the RecyclerView and three group views typed as plain View. inflate inflates the layout
 * and passes the root to bind. bind looks up each id in a fixed order under that root and builds
 * the binding only when all are found. The first id not found ends the lookup with a
 * NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout dialog_fragment_resumes_response: buttonResponse, recyclerView, buttonRetry, buttonClose, groupLoading, groupContent, groupError.
 */
public final class DialogFragmentResumesResponseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonResponse;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button buttonRetry;

    @NonNull
    public final Button buttonClose;

    /**
     * The three group fields are plain View, so callers can change their visibility but need a
     * cast for anything widget-specific.
     */
    @NonNull
    public final View groupLoading;

    @NonNull
    public final View groupContent;

    @NonNull
    public final View groupError;

    /**
     * Only bind calls this constructor, so every field is non-null once a binding exists.
     */
    private DialogFragmentResumesResponseBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonResponse, @NonNull RecyclerView recyclerView, @NonNull Button buttonRetry, @NonNull Button buttonClose, @NonNull View groupLoading, @NonNull View groupContent, @NonNull View groupError) {
        this.rootView = rootView;
        this.buttonResponse = buttonResponse;
        this.recyclerView = recyclerView;
        this.buttonRetry = buttonRetry;
        this.buttonClose = buttonClose;
        this.groupLoading = groupLoading;
        this.groupContent = groupContent;
        this.groupError = groupError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentResumesResponseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentResumesResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so inflate returns the layout's root, not the parent, for bind. A
        // non-null parent still shapes the root's layout params, and addView below needs one when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_resumes_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentResumesResponseBinding bind(@NonNull View rootView) {
        // id follows the lookup, so after a break it is the missing view; e.g. if buttonRetry is
        // absent, buttonResponse and recyclerView were found first.
        int id;
        missingId: {
            id = R.id.buttonResponse;
            // findChildViewById searches below the root and returns null if no view has the id.
            TextView buttonResponse = ViewBindings.findChildViewById(rootView, id);
            if (buttonResponse == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.buttonRetry;
            Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonRetry == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            Button buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.groupLoading;
            View groupLoading = ViewBindings.findChildViewById(rootView, id);
            if (groupLoading == null) {
                break missingId;
            }

            id = R.id.groupContent;
            View groupContent = ViewBindings.findChildViewById(rootView, id);
            if (groupContent == null) {
                break missingId;
            }

            id = R.id.groupError;
            View groupError = ViewBindings.findChildViewById(rootView, id);
            if (groupError == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new DialogFragmentResumesResponseBinding((LinearLayout) rootView, buttonResponse, recyclerView, buttonRetry, buttonClose, groupLoading, groupContent, groupError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
