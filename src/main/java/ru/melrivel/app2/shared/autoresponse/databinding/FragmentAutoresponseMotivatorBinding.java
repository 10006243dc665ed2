/*
 * Binds the five required views of the fragment_autoresponse_motivator layout to fields, so the
 * fragment reaches them without its own lookups. Callers either inflate the layout, which calls
 * bind on the new root, or call bind on a root they already hold. Either way, the binding exists
 * only when every id was found. Otherwise a NullPointerException names the first missing one.
 */
package ru.melrivel.app2.shared.autoresponse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_autoresponse_motivator: abClose, abContinue, abCreateAutoresponse, svContent, progressBar.
 */
public final class FragmentAutoresponseMotivatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View abClose;

    @NonNull
    public final View abContinue;

    @NonNull
    public final View abCreateAutoresponse;

    @NonNull
    public final View svContent;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentAutoresponseMotivatorBinding(@NonNull LinearLayout rootView, @NonNull View abClose, @NonNull View abContinue, @NonNull View abCreateAutoresponse, @NonNull View svContent, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.abClose = abClose;
        this.abContinue = abContinue;
        this.abCreateAutoresponse = abCreateAutoresponse;
        this.svContent = svContent;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching.
     */
    @NonNull
    public static FragmentAutoresponseMotivatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAutoresponseMotivatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than
        // parent. The root is then added to parent separately, which needs parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_autoresponse_motivator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAutoresponseMotivatorBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block with id set to the id just tried, skipping the return and
        // reaching the throw below.
        missingId: {
            id = R.id.abClose;
            View abClose = ViewBindings.findChildViewById(rootView, id);
            if (abClose == null) {
                break missingId;
            }

            id = R.id.abContinue;
            View abContinue = ViewBindings.findChildViewById(rootView, id);
            if (abContinue == null) {
                break missingId;
            }

            id = R.id.abCreateAutoresponse;
            View abCreateAutoresponse = ViewBindings.findChildViewById(rootView, id);
            if (abCreateAutoresponse == null) {
                break missingId;
            }

            id = R.id.svContent;
            View svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five views were found.
            return new FragmentAutoresponseMotivatorBinding((LinearLayout) rootView, abClose, abContinue, abCreateAutoresponse, svContent, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
