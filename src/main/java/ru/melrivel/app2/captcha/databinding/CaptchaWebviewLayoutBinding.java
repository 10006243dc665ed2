/*
 * Binds the captcha layout's views to final fields. Both inflate overloads end in bind, which
 * looks up progressBar, toolbar and webView by id inside the root and passes them to the private
 * constructor. If any view is absent, bind throws a NullPointerException naming the first id it
 * did not find, so no binding object exists with a missing view.
 */
package ru.melrivel.app2.captcha.databinding;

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
 * View binding of layout captcha_webview_layout (WebViewCaptchaActivity): toolbar, progressBar, webView.
 */
public final class CaptchaWebviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final WebView webView;

    private CaptchaWebviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull Toolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptchaWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params from a container apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptchaWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false so inflate returns the layout's own root rather than the
        // parent. When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.captcha_webview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptchaWebviewLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id holding the first view
        // not found, in the order progressBar, toolbar, webView. The code after the block reads
        // that id to build the message.
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CaptchaWebviewLayoutBinding((LinearLayout) rootView, progressBar, toolbar, webView);
        }
        // getResourceName gives the id in "package:type/entry" form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
