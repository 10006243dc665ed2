/*
 * Turns the sign-in layout into an object holding typed references to its widgets, so callers do
 * not repeat view lookups. Both inflate overloads end in bind, which resolves every required id
 * under the root and builds the nested filter-panel binding. It then hands everything to the
 * constructor. If an id is absent, bind throws naming it, and no object is created. All state is
 * the final fields set once in the constructor.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.features.auth.ui.base.code.views.OfferTextView;

/**
 * Binds the views of R.layout.fragment_new_login (the v6 sign-in screen, LoginFragment). Every field is non-null
 * because bind() throws before construction if any listed id is absent from the inflated tree.
 */
public final class FragmentNewLoginBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton clearButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText etLogin;

  /**
   * A nested binding rather than a plain view, built in bind from the child found under
   * R.id.filterPanel.
   */
  @NonNull
  public final LoginFilterPanelBinding filterPanel;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final OfferTextView offerText;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatImageButton searchButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores the references and checks nothing. A caller using it directly is responsible for
   * passing views from one tree, while bind enforces presence of each.
   */
  public FragmentNewLoginBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton clearButton, @NonNull LinearLayout container, @NonNull TextInputEditText etLogin, @NonNull LoginFilterPanelBinding filterPanel, @NonNull TextInputLayout inputLayout, @NonNull LinearLayout loginContent, @NonNull OfferTextView offerText, @NonNull AppCompatButton primaryButton, @NonNull ProgressBar progress, @NonNull AppCompatImageButton searchButton, @NonNull AppCompatButton secondaryButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.container = container;
    this.etLogin = etLogin;
    this.filterPanel = filterPanel;
    this.inputLayout = inputLayout;
    this.loginContent = loginContent;
    this.offerText = offerText;
    this.primaryButton = primaryButton;
    this.progress = progress;
    this.searchButton = searchButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to turn them into
    // layout params; suited to callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent build the root's layout params
    // while still returning the root itself. With attach true, LayoutInflater would return the
    // parent, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_new_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each required child in a fixed order and fails on the first one missing. */
  @NonNull
  public static FragmentNewLoginBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names exactly the missing view; the
    // labeled block lets every failed lookup share one throw site below.
    int id;
    missingId: {
      id = R.id.clearButton;
      // The search runs only under this root, so ids such as clearButton and progress, which other
      // layouts also use, cannot pick up views from another screen.
      AppCompatImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.etLogin;
      TextInputEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }
      id = R.id.filterPanel;
      View filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before inputLayout is
      // looked up, so anything thrown from LoginFilterPanelBinding.bind surfaces ahead of later
      // missing-id checks.
      LoginFilterPanelBinding binding_filterPanel = LoginFilterPanelBinding.bind(filterPanel);
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.loginContent;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }
      id = R.id.offerText;
      OfferTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.searchButton;
      AppCompatImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentNewLoginBinding((LinearLayout) rootView, clearButton, container, etLogin, binding_filterPanel, inputLayout, loginContent, offerText, primaryButton, progress, searchButton, secondaryButton, titleText);
    }
    // Converts the numeric id into its package:type/entry resource name, so a missing titleText is
    // reported with a name ending in id/titleText rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a mismatch between layout and binding, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
