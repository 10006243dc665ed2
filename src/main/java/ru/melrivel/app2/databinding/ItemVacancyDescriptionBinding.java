/*
 * Binds the item_vacancy_description layout: a LinearLayout root with two AppCompatTextView
 * children, tvVacancyDescription and tvVacancyPublishDate. The inflate overloads create the view
 * tree and pass its root to bind, which finds both children by id and stores them in final fields.
 * If either child is absent, bind throws a NullPointerException whose message carries the resource
 * name of the first missing id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemVacancyDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVacancyDescription;

  @NonNull
  public final AppCompatTextView tvVacancyPublishDate;

  public ItemVacancyDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVacancyDescription,
      @NonNull AppCompatTextView tvVacancyPublishDate) {
    this.rootView = rootView;
    this.tvVacancyDescription = tvVacancyDescription;
    this.tvVacancyPublishDate = tvVacancyPublishDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is not attached and carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but not for attaching, so the result is the
    // layout root and not parent; the attach is done explicitly next.
    View root = inflater.inflate(R.layout.item_vacancy_description, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyDescriptionBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing;
    // with tvVacancyDescription present and tvVacancyPublishDate absent, the message names
    // tvVacancyPublishDate.
    missingId: {
      id = R.id.tvVacancyDescription;
      // The generic lookup casts to AppCompatTextView, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      AppCompatTextView tvVacancyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyDescription == null) {
        break missingId;
      }

      id = R.id.tvVacancyPublishDate;
      AppCompatTextView tvVacancyPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyPublishDate == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new ItemVacancyDescriptionBinding((LinearLayout) rootView, tvVacancyDescription,
          tvVacancyPublishDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
