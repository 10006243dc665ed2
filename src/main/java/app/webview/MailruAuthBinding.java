/*
 * Implements ViewBinding by hand for a screen made of a FrameLayout root, a WebView and a
 * ProgressBar. The constructor receives the three views already created and keeps them in public
 * final fields.
 */
package app.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class MailruAuthBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final WebView webView;
    public final ProgressBar progressBar;

    public MailruAuthBinding(final FrameLayout rootLayout,
                             final WebView webView,
                             final ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    /**
     * Returns the FrameLayout passed in as rootLayout, which the ViewBinding contract treats as
     * the root view.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
