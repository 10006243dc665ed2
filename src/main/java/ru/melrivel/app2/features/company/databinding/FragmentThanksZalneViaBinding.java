/*
 * Wraps the thanks sheet shown after company feedback, exposing its done button under a
 * FrameLayout root. There is no inflate helper: callers inflate the layout themselves and pass the
 * root to bind, which requires the done button.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.company.R;

/**
 * Holds the views of fragment_thanks_company_feedback (the thanks sheet after a company feedback).
 */
public final class FragmentThanksZalneViaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button doneButton;

  /**
   * Public, unlike the other bindings, so views can also be supplied directly without any lookup.
   */
  public FragmentThanksZalneViaBinding(@NonNull FrameLayout root, @NonNull Button doneButton) {
    this.root = root;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentThanksZalneViaBinding bind(@NonNull View rootView) {
    // If the button is absent, the message uses getResourceName to name R.id.doneButton.
    Button doneButton = ViewBindings.findChildViewById(rootView, R.id.doneButton);
    if (doneButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.doneButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentThanksZalneViaBinding((FrameLayout) rootView, doneButton);
  }
}
