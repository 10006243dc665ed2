/*
 * A view binding for the career potential layout. inflate creates the views and bind looks up the
 * toolbar, web view and progress bar by id, failing at once if any is absent, so the fields can be
 * non-null.
 */
package ru.melrivel.app2.features.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout fragment_career_potential: toolbarHeader, webView, progressBar.
 */
public final class FragmentCareerPotentialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbarHeader;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Private: instances come only from bind, which has already found every view.
     */
    private FragmentCareerPotentialBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbarHeader, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.toolbarHeader = toolbarHeader;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller adds the root itself.
     */
    @NonNull
    public static FragmentCareerPotentialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCareerPotentialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so root is the layout's own root view rather than the parent;
        // when asked, it is attached afterwards.
        View root = inflater.inflate(R.layout.fragment_career_potential, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCareerPotentialBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup break out with id still naming the missing
        // view; success returns inside the block, so the code after it runs only on failure.
        missingId: {
            id = R.id.toolbarHeader;
            Toolbar toolbarHeader = ViewBindings.findChildViewById(rootView, id);
            if (toolbarHeader == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; another root type throws
            // ClassCastException.
            return new FragmentCareerPotentialBinding((LinearLayout) rootView, toolbarHeader, webView, progressBar);
        }
        // getResourceName turns the numeric id into a readable name such as one ending in
        // id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
