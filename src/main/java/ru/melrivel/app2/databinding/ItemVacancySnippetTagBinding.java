/*
 * Exposes the item_vacancy_snippet_tag layout, whose root is a single VacancyTagView, through both
 * getRoot and the tag field; bind does no id lookups.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.VacancyTagView;

public final class ItemVacancySnippetTagBinding implements ViewBinding {
  @NonNull
  private final VacancyTagView rootView;

  /**
   * The same object as the root, since bind passes the one cast view for both fields.
   */
  @NonNull
  public final VacancyTagView tag;

  private ItemVacancySnippetTagBinding(@NonNull VacancyTagView rootView,
      @NonNull VacancyTagView tag) {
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
    // Attaching is kept separate from inflating so the binding always wraps the inflated root,
    // never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy_snippet_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancySnippetTagBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView; a root of another class fails at the
    // cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    VacancyTagView view = (VacancyTagView) rootView;
    return new ItemVacancySnippetTagBinding(view, view);
  }
}
