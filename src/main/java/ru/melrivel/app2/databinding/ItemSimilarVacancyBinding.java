/*
 * Binds the item_similar_vacancy layout, a CardView root with four text views for company name,
 * distance, salary and vacancy name. inflate turns the layout into a tree, attaches it only when
 * attachToParent is true, and delegates to bind. bind finds the four views in declaration order
 * and returns an immutable holder, or throws NullPointerException naming the first id it could not
 * find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemSimilarVacancyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewCompanyName;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewSalary;

  @NonNull
  public final TextView textViewVacancyName;

  /**
   * Private; bind is its only caller, and only after every lookup has returned non-null.
   */
  private ItemSimilarVacancyBinding(@NonNull CardView rootView,
      @NonNull TextView textViewCompanyName, @NonNull TextView textViewDistance,
      @NonNull TextView textViewSalary, @NonNull TextView textViewVacancyName) {
    this.rootView = rootView;
    this.textViewCompanyName = textViewCompanyName;
    this.textViewDistance = textViewDistance;
    this.textViewSalary = textViewSalary;
    this.textViewVacancyName = textViewVacancyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimilarVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so a given parent only lends layout params. If
    // attachToParent is true and there is no parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_similar_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarVacancyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Order matters for the message: if both textView_distance and textView_salary are absent, the
    // break fires at distance and salary is never checked.
    missingId: {
      id = R.id.textView_company_name;
      TextView textViewCompanyName = rootView.findViewById(id);
      if (textViewCompanyName == null) {
        break missingId;
      }

      id = R.id.textView_distance;
      TextView textViewDistance = rootView.findViewById(id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textView_salary;
      TextView textViewSalary = rootView.findViewById(id);
      if (textViewSalary == null) {
        break missingId;
      }

      id = R.id.textView_vacancy_name;
      TextView textViewVacancyName = rootView.findViewById(id);
      if (textViewVacancyName == null) {
        break missingId;
      }

      // The CardView cast runs last, so a wrong root type shows up as ClassCastException only when
      // all four children exist.
      return new ItemSimilarVacancyBinding((CardView) rootView, textViewCompanyName,
          textViewDistance, textViewSalary, textViewVacancyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
