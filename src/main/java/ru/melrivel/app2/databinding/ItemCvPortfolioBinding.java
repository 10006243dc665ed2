/*
 * Binds a portfolio row that shows a title and a link text, with its root kept as rootView and
 * again as root. Both inflate overloads inflate the layout and pass the root to bind. bind casts
 * the root and then looks up the two text views in a fixed order. The first text view it cannot
 * find becomes an exception that names its resource.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemCvPortfolioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. The root has this id, and bind fills it by casting instead of
   * searching below the root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textViewPortfolioLink;

  @NonNull
  public final TextView textViewPortfolioTitle;

  public ItemCvPortfolioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView textViewPortfolioLink,
      @NonNull TextView textViewPortfolioTitle) {
    this.rootView = rootView;
    this.root = root;
    this.textViewPortfolioLink = textViewPortfolioLink;
    this.textViewPortfolioTitle = textViewPortfolioTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCvPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCvPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView runs below when attachToParent is true, so
    // parent must then not be null.
    View root = inflater.inflate(R.layout.item_cv_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCvPortfolioBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The link is looked up before the title. If both are missing, the exception names
    // textView_portfolio_link.
    missingId: {
      // This cast runs first, so a root of another type throws ClassCastException before any
      // missing-view check can report.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView_portfolio_link;
      TextView textViewPortfolioLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortfolioLink == null) {
        break missingId;
      }

      id = R.id.textView_portfolio_title;
      TextView textViewPortfolioTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPortfolioTitle == null) {
        break missingId;
      }

      return new ItemCvPortfolioBinding((ConstraintLayout) rootView, root, textViewPortfolioLink,
          textViewPortfolioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
