/*
 * Binds the fragment_company_feedback layout, whose root is a ConstraintLayout holding an action
 * button, a frame, a loading bar, a list and a toolbar. The inflate methods create the tree and
 * call bind, which looks up these five children by id. Bind returns a binding only if all five are
 * found; otherwise it throws with the name of the first missing id.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.features.company.R;

/**
 * The binding for the fragment_company_feedback.xml.
 */
public final class FragmentZalneViaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ActionButton abAddFeedback;

  @NonNull
  public final FrameLayout flAction;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Accepts the views directly, with no existence checks.
   */
  public FragmentZalneViaBinding(@NonNull ConstraintLayout root,
      @NonNull ActionButton abAddFeedback, @NonNull FrameLayout flAction,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.abAddFeedback = abAddFeedback;
    this.flAction = flAction;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentZalneViaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZalneViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A true attachToParent then
    // adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_company_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZalneViaBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Checks run in the order abAddFeedback, flAction, pbLoading, recyclerView, toolbar. The first
    // null breaks out to the throw, with id still naming that view.
    missingId: {
      id = R.id.abAddFeedback;
      ActionButton abAddFeedback = ViewBindings.findChildViewById(rootView, id);
      if (abAddFeedback == null) {
        break missingId;
      }

      id = R.id.flAction;
      FrameLayout flAction = ViewBindings.findChildViewById(rootView, id);
      if (flAction == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentZalneViaBinding((ConstraintLayout) rootView, abAddFeedback, flAction,
          pbLoading, recyclerView, toolbar);
    }
    // Resolves the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
