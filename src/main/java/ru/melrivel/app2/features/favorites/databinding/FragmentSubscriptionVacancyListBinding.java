/*
 * Holds the views of the subscription vacancy list layout, rooted in a LinearLayout, as final
 * fields. Callers obtain an instance either from inflate, which builds the tree and forwards it,
 * or directly from bind on an existing tree. bind walks the eight required child ids one after
 * another and constructs the binding once all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The instance keeps no other state, and getRoot
 * simply returns the root view.
 */
package ru.melrivel.app2.features.favorites.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.features.favorites.R;

public final class FragmentSubscriptionVacancyListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * Stores the views exactly as given; it performs no lookup or null check itself, so code calling
   * it directly does not go through the checks made in bind.
   */
  public FragmentSubscriptionVacancyListBinding(@NonNull LinearLayout rootView,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionVacancyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can derive layout params from it;
    // when parent is null the root gets none from a parent.
    View root = inflater.inflate(R.layout.fragment_subscription_vacancy_list, parent, false);
    // Adding after inflation needs a non-null parent; calling with attachToParent true and a null
    // parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionVacancyListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The eight lookups follow the field order and toolbar is checked last, so a layout lacking
    // both toolbar and loading is reported as missing loading.
    missingId: {
      id = R.FavoriteViewIds.imageView_large_star;
      ImageView imageViewLargeStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLargeStar == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.layout_empty_list;
      ConstraintLayout layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.open_sub_settings_btn;
      MaterialButton openSubSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (openSubSettingsBtn == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.recycler_subscription_result_vacancy;
      RecyclerView recyclerSubscriptionResultVacancy = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubscriptionResultVacancy == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.textView_empty_list;
      TextView textViewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyList == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.textView_no_favorites_message;
      TextView textViewNoFavoritesMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoFavoritesMessage == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight children were found by this point, so every constructor argument is non-null;
      // only the LinearLayout cast of the root can still fail.
      return new FragmentSubscriptionVacancyListBinding((LinearLayout) rootView, imageViewLargeStar,
          layoutEmptyList, loading, openSubSettingsBtn, recyclerSubscriptionResultVacancy,
          textViewEmptyList, textViewNoFavoritesMessage, toolbar);
    }
    // The message is built from the resource name of the id left by the failed lookup, for example
    // the toolbar entry if only the toolbar was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
