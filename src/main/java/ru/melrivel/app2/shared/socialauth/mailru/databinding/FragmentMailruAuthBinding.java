/*
 * View binding for the fragment_mailru_auth layout: a FrameLayout root that holds a WebView and a
 * ProgressBar. inflate builds the view and passes it to bind, which looks up both children by ID.
 * If a child is missing, bind throws an exception naming the first missing ID.
 */
package ru.melrivel.app2.shared.socialauth.mailru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.shared.socialauth.mailru.R;

public final class FragmentMailruAuthBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final WebView mailRuWeb;
    @NonNull
    public final ProgressBar progressBar;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    public FragmentMailruAuthBinding(@NonNull FrameLayout root, @NonNull FrameLayout container2, @NonNull WebView mailRuWeb2, @NonNull ProgressBar progressBar2) {
        this.root = root;
        this.container = container2;
        this.mailRuWeb = mailRuWeb2;
        this.progressBar = progressBar2;
    }

    @NonNull
    public static FragmentMailruAuthBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMailruAuthBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView does so when requested, and that needs a non-null
        // parent.
        View found = layoutInflater.inflate(R.layout.fragment_mailru_auth, parent, false);
        if (attachToParent) {
            parent.addView(found);
        }
        return bind(found);
    }

    @NonNull
    public static FragmentMailruAuthBinding bind(@NonNull View rootView) {
        FrameLayout frameLayout = (FrameLayout) rootView;
        // i holds the ID being looked up so the error below can name it; it moves to the progress
        // bar ID once the WebView is found.
        int i = R.id.mailRuWeb;
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.mailRuWeb);
        if (webView != null) {
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar != null) {
                return new FragmentMailruAuthBinding(frameLayout, frameLayout, webView, progressBar);
            }
        }
        // Reached when either lookup returns null; for example, if the WebView exists but the
        // progress bar is missing, i is R.id.progressBar and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
