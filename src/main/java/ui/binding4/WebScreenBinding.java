/*
 * Binding for a web screen. It holds a LinearLayout root with a progress bar, a toolbar and a
 * WebView, all final and set once, and getRoot returns the LinearLayout.
 */
package ui.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.appcompat.widget.Toolbar;

public final class WebScreenBinding implements ViewBinding {

    public final LinearLayout root;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final WebView webView;

    /**
     * The parameter order is root, progressBar, toolbar, webView, and positional calls must match
     * it.
     */
    public WebScreenBinding(final LinearLayout root, final ProgressBar progressBar, final Toolbar toolbar, final WebView webView) {
        this.root = root;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }

}
