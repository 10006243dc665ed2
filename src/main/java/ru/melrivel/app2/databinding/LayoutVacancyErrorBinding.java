/*
 * Holds the views of the layout_vacancy_error layout: the LinearLayout root, the same root again
 * as errorContainer, and the btnAction button. Only the three-argument inflate exists; it inflates
 * unattached, optionally adds the root to the parent, and then calls bind. bind finds the button
 * with ViewBindings and treats the root itself as the container.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Holds the views of R.layout.layout_vacancy_error: the error block (its root) and its action
 * button.
 */
public final class LayoutVacancyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final Button btnAction;

  private LayoutVacancyErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorContainer, @NonNull Button btnAction) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root. A null parent together with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_vacancy_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyErrorBinding bind(@NonNull View rootView) {
    int id = R.id.btnAction;
    // findChildViewById returns null when the id is absent, which leads to the explicit throw
    // below.
    Button btnAction = ViewBindings.findChildViewById(rootView, id);
    if (btnAction == null) {
      // The message uses the full resource name returned by getResourceName, not a short literal
      // as the Objects.requireNonNull bindings do.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is the error block itself (an include may give it another id).
    LinearLayout errorContainer = (LinearLayout) rootView;
    return new LayoutVacancyErrorBinding((LinearLayout) rootView, errorContainer, btnAction);
  }
}
