/*
 * Gives typed access to the views of the rating-change item layout: a rating bar and three text
 * views for title, description and error. Both inflate overloads inflate that layout and pass the
 * root to bind, which looks up every required child by ID and builds the holder, or throws when
 * any one is absent. The fields are filled once in the constructor and never reassigned.
 */
package ru.melrivel.app2.features.company.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import ru.melrivel.app2.features.company.feedback.R;

public final class ItemCompanyRatingChangeValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseRatingBar rbRatingBar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemCompanyRatingChangeValueBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRatingBar rbRatingBar, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rbRatingBar = rbRatingBar;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyRatingChangeValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes from XML are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyRatingChangeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards; parent may be null
    // only when attachToParent is false, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_company_rating_change_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyRatingChangeValueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a failed check breaks out with id
    // naming the first missing view, which the exception message then reports.
    missingId: {
      id = R.id.rbRatingBar;
      BaseRatingBar rbRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new ItemCompanyRatingChangeValueBinding((LinearLayout) rootView, rbRatingBar,
          tvDescription, tvError, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
