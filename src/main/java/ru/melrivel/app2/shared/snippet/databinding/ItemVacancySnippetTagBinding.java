/*
 * Binds the single-view tag layout, whose root is the tag view itself. The inflate overloads
 * inflate the layout and call bind. bind does not look up a child: it casts the root, so rootView
 * and tag always hold the same VacancyTagView.
 */
package ru.melrivel.app2.shared.snippet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.VacancyTagView;
import ru.melrivel.app2.shared.snippet.R;

public final class ItemVacancySnippetTagBinding implements ViewBinding {
  @NonNull
  public final VacancyTagView rootView;

  @NonNull
  public final VacancyTagView tag;

  public ItemVacancySnippetTagBinding(@NonNull VacancyTagView rootView, @NonNull VacancyTagView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  @NonNull
  public VacancyTagView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancySnippetTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancySnippetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added separately, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_snippet_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancySnippetTagBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, because the cast below would otherwise pass null through
    // silently and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a VacancyTagView.
    VacancyTagView vacancyTagView = (VacancyTagView) rootView;

    return new ItemVacancySnippetTagBinding((VacancyTagView) rootView, vacancyTagView);
  }
}
