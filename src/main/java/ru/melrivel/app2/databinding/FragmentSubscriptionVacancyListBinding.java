/*
 * Binds the subscription vacancy-list layout, whose root is a LinearLayout, exposing its list,
 * loading indicator, settings button, toolbar and empty-list views as final fields. The inflate
 * overloads create the tree and delegate to bind, which resolves eight children by id and throws
 * NullPointerException naming the first absent one. The root type matters: a tree whose root is
 * not a LinearLayout passes every lookup and then fails the cast in the constructor call. Fields
 * are set once and never reassigned.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

public final class FragmentSubscriptionVacancyListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so callers of getRoot() get that type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLargeStar;

  @NonNull
  public final ConstraintLayout layoutEmptyList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialButton openSubSettingsBtn;

  @NonNull
  public final RecyclerView recyclerSubscriptionResultVacancy;

  @NonNull
  public final TextView textViewEmptyList;

  @NonNull
  public final TextView textViewNoFavoritesMessage;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSubscriptionVacancyListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewLargeStar, @NonNull ConstraintLayout layoutEmptyList,
      @NonNull ProgressBar loading, @NonNull MaterialButton openSubSettingsBtn,
      @NonNull RecyclerView recyclerSubscriptionResultVacancy, @NonNull TextView textViewEmptyList,
      @NonNull TextView textViewNoFavoritesMessage, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewLargeStar = imageViewLargeStar;
    this.layoutEmptyList = layoutEmptyList;
    this.loading = loading;
    this.openSubSettingsBtn = openSubSettingsBtn;
    this.recyclerSubscriptionResultVacancy = recyclerSubscriptionResultVacancy;
    this.textViewEmptyList = textViewEmptyList;
    this.textViewNoFavoritesMessage = textViewNoFavoritesMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionVacancyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionVacancyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent affects only layout parameters; addView attaches
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription_vacancy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionVacancyListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Eight lookups in a fixed order; if both loading and toolbar are absent, the exception names
    // only loading because it is checked earlier.
    missingId: {
      id = R.id.imageView_large_star;
      ImageView imageViewLargeStar = rootView.findViewById(id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      ConstraintLayout layoutEmptyList = rootView.findViewById(id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.open_sub_settings_btn;
      MaterialButton openSubSettingsBtn = rootView.findViewById(id);
      if (openSubSettingsBtn == null) {
        break missingId;
      }

      id = R.id.recycler_subscription_result_vacancy;
      RecyclerView recyclerSubscriptionResultVacancy = rootView.findViewById(id);
      if (recyclerSubscriptionResultVacancy == null) {
        break missingId;
      }

      id = R.id.textView_empty_list;
      TextView textViewEmptyList = rootView.findViewById(id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.id.textView_no_favorites_message;
      TextView textViewNoFavoritesMessage = rootView.findViewById(id);
      if (textViewNoFavoritesMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check: it runs only after all eight lookups succeed and
      // throws ClassCastException for any other root type.
      return new FragmentSubscriptionVacancyListBinding((LinearLayout) rootView, imageViewLargeStar,
          layoutEmptyList, loading, openSubSettingsBtn, recyclerSubscriptionResultVacancy,
          textViewEmptyList, textViewNoFavoritesMessage, toolbar);
    }
    // Only a break reaches this point, so id is the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
