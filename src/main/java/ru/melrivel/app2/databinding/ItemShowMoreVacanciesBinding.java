/*
 * Binds R.layout.item_show_more_vacancies, a ConstraintLayout root around one required
 * MaterialButton. inflate builds the tree and forwards it to bind, which finds the button by id or
 * throws with that id's name.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class ItemShowMoreVacanciesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShowMoreVacancies;

  public ItemShowMoreVacanciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShowMoreVacancies) {
    this.rootView = rootView;
    this.btnShowMoreVacancies = btnShowMoreVacancies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMoreVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowMoreVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but is not told to attach; the addView below
    // does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_more_vacancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowMoreVacanciesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // There is one lookup: a found button leads straight to the return, and a null one breaks out
    // with id at R.id.btnShowMoreVacancies.
    missingId: {
      id = R.id.btnShowMoreVacancies;
      MaterialButton btnShowMoreVacancies = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreVacancies == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemShowMoreVacanciesBinding((ConstraintLayout) rootView, btnShowMoreVacancies);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
