/*
 * Groups already-created views of one layout, a LinearLayout root plus a progress bar, toolbar and
 * WebView, so code can reach each through a field.
 */
package webview.layout;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

public final class CaptchaWebviewLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final WebView webView;

  public CaptchaWebviewLayoutBinding(LinearLayout rootView,
      ProgressBar progressBar, Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public View getRoot() {
    // Returns the LinearLayout given to the constructor, which stores all four views without any
    // null checks.
    return rootView;
  }
}
