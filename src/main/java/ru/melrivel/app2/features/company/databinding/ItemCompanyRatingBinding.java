/*
 * Binds the item_company_rating layout. inflate builds the view tree and gives its root to bind,
 * which finds a rating bar and two text views under that root by id. They are returned in a holder
 * of final fields together with the root. Lookups run as rbRatingBar, tvNumScores, tvRating, and
 * the first id not found is reported in a NullPointerException.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import ru.melrivel.app2.features.company.R;

public final class ItemCompanyRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseRatingBar rbRatingBar;

  @NonNull
  public final AppCompatTextView tvNumScores;

  @NonNull
  public final AppCompatTextView tvRating;

  public ItemCompanyRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRatingBar rbRatingBar, @NonNull AppCompatTextView tvNumScores,
      @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.rbRatingBar = rbRatingBar;
    this.tvNumScores = tvNumScores;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root that bind expects; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_company_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyRatingBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only tvNumScores is missing, the break happens while id equals R.id.tvNumScores.
    // tvRating is then never looked up, and the message below names tvNumScores.
    missingId: {
      id = R.id.rbRatingBar;
      BaseRatingBar rbRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingBar == null) {
        break missingId;
      }

      id = R.id.tvNumScores;
      AppCompatTextView tvNumScores = ViewBindings.findChildViewById(rootView, id);
      if (tvNumScores == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCompanyRatingBinding((ConstraintLayout) rootView, rbRatingBar, tvNumScores,
          tvRating);
    }
    // The id is turned into its full resource name, so the message ends with the entry name, such
    // as id/tvRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
