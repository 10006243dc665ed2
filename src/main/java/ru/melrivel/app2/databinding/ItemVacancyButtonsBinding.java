/*
 * Binds the item_vacancy_buttons layout, a LinearLayout root that contains an included layout with
 * id vacancyButtons. bind takes the root itself as linearLayoutRespondButtons, finds the included
 * view, and wraps it in its own VacancyButtonsBinding, so callers reach the inner views through
 * that nested binding. The inflate overloads produce the root and hand it to bind.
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

public final class ItemVacancyButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutRespondButtons;

  @NonNull
  public final VacancyButtonsBinding vacancyButtons;

  public ItemVacancyButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutRespondButtons,
      @NonNull VacancyButtonsBinding vacancyButtons) {
    this.rootView = rootView;
    this.linearLayoutRespondButtons = linearLayoutRespondButtons;
    this.vacancyButtons = vacancyButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params and attaching afterwards keeps the returned view the
    // layout root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_vacancy_buttons, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyButtonsBinding bind(@NonNull View rootView) {
    // The root view doubles as linearLayoutRespondButtons, so it is cast rather than searched for
    // among its children; a non-LinearLayout root throws ClassCastException here.
    LinearLayout linearLayoutRespondButtons = (LinearLayout) rootView;

    // Fetched as a plain View because its typed children are bound by the nested binding below,
    // not by this class.
    View vacancyButtons = ViewBindings.findChildViewById(rootView, R.id.vacancyButtons);
    if (vacancyButtons == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vacancyButtons);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Any failure in the nested bind, such as a view missing inside the included layout,
    // propagates out of this method.
    VacancyButtonsBinding binding_vacancyButtons = VacancyButtonsBinding.bind(vacancyButtons);

    // rootView and linearLayoutRespondButtons end up referring to the same LinearLayout object.
    return new ItemVacancyButtonsBinding((LinearLayout) rootView, linearLayoutRespondButtons,
        binding_vacancyButtons);
  }
}
