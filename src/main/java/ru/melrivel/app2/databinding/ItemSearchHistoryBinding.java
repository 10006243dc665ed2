/*
 * Binds the item_search_history layout, a CardView holding two text views, to typed fields.
 * inflate builds the tree without letting the inflater attach it, attaches it by hand when asked,
 * and calls bind. bind finds the filters view before the vacancy-name view and casts the root to
 * CardView last.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvSearchHistoryFilters;

  @NonNull
  public final TextView tvSearchHistoryVacancyName;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every view first.
   */
  private ItemSearchHistoryBinding(@NonNull CardView rootView,
      @NonNull TextView tvSearchHistoryFilters, @NonNull TextView tvSearchHistoryVacancyName) {
    this.rootView = rootView;
    this.tvSearchHistoryFilters = tvSearchHistoryFilters;
    this.tvSearchHistoryVacancyName = tvSearchHistoryVacancyName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    missingId: {
      // If both ids are absent, the message names tvSearchHistoryFilters because its check comes
      // first.
      id = R.id.tvSearchHistoryFilters;
      TextView tvSearchHistoryFilters = rootView.findViewById(id);
      if (tvSearchHistoryFilters == null) {
        break missingId;
      }

      id = R.id.tvSearchHistoryVacancyName;
      TextView tvSearchHistoryVacancyName = rootView.findViewById(id);
      if (tvSearchHistoryVacancyName == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((CardView) rootView, tvSearchHistoryFilters,
          tvSearchHistoryVacancyName);
    }
    // id here is the last value assigned before the break, which is exactly the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
