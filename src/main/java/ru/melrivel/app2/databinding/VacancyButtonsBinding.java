/*
 * Binds the vacancy_buttons layout: a LinearLayout root holding left and right ActionButtons. The
 * root is exposed twice, as rootView and as layoutRespondButtons. bind resolves the two buttons by
 * ID in left-then-right order and throws for the first absent one.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

public final class VacancyButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionButton buttonLeft;

  @NonNull
  public final ActionButton buttonRight;

  /**
   * Same instance as rootView, because bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout layoutRespondButtons;

  public VacancyButtonsBinding(@NonNull LinearLayout rootView, @NonNull ActionButton buttonLeft,
      @NonNull ActionButton buttonRight, @NonNull LinearLayout layoutRespondButtons) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.layoutRespondButtons = layoutRespondButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VacancyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VacancyButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params, and attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.vacancy_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VacancyButtonsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the throw after the labeled block names the button that
    // failed. For example, it names button_right when only the left one exists.
    int id;
    missingId: {
      id = R.id.button_left;
      ActionButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      ActionButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      // Taken from the root rather than by ID lookup. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout layoutRespondButtons = (LinearLayout) rootView;

      return new VacancyButtonsBinding((LinearLayout) rootView, buttonLeft, buttonRight,
          layoutRespondButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
