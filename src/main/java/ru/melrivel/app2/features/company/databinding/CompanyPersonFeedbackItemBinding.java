/*
 * Wraps one inflated feedback-item layout, a LinearLayout holding a rating bar and ten text views,
 * so callers reach each child through a final field instead of looking it up by id. Either inflate
 * method builds the view tree and passes its root to bind. Bind looks up every required child
 * once, in a fixed order, and throws at the first one that is absent. Otherwise it returns a
 * binding whose fields are all non-null and fixed for its lifetime.
 */
package ru.melrivel.app2.features.company.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import ru.melrivel.app2.features.company.R;

/**
 * The binding for the company_person_feedback_item.xml.
 */
public final class CompanyPersonFeedbackItemBinding implements ViewBinding {
  /**
   * The layout root, and the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScaleRatingBar rbRatingBar;

  @NonNull
  public final AppCompatTextView tvCommentDescription;

  @NonNull
  public final AppCompatTextView tvCommentTitle;

  @NonNull
  public final AppCompatTextView tvConsDescription;

  @NonNull
  public final AppCompatTextView tvConsTitle;

  @NonNull
  public final AppCompatTextView tvEmployeeStatus;

  @NonNull
  public final AppCompatTextView tvFeedbackInfo;

  @NonNull
  public final AppCompatTextView tvProfession;

  @NonNull
  public final AppCompatTextView tvProsDescription;

  @NonNull
  public final AppCompatTextView tvProsTitle;

  @NonNull
  public final AppCompatTextView tvReadMore;

  /**
   * Stores views that were already found, as they are, and checks none of them; only bind
   * guarantees that each one exists.
   */
  public CompanyPersonFeedbackItemBinding(@NonNull LinearLayout root,
      @NonNull ScaleRatingBar rbRatingBar, @NonNull AppCompatTextView tvCommentDescription,
      @NonNull AppCompatTextView tvCommentTitle, @NonNull AppCompatTextView tvConsDescription,
      @NonNull AppCompatTextView tvConsTitle, @NonNull AppCompatTextView tvEmployeeStatus,
      @NonNull AppCompatTextView tvFeedbackInfo, @NonNull AppCompatTextView tvProfession,
      @NonNull AppCompatTextView tvProsDescription, @NonNull AppCompatTextView tvProsTitle,
      @NonNull AppCompatTextView tvReadMore) {
    this.root = root;
    this.rbRatingBar = rbRatingBar;
    this.tvCommentDescription = tvCommentDescription;
    this.tvCommentTitle = tvCommentTitle;
    this.tvConsDescription = tvConsDescription;
    this.tvConsTitle = tvConsTitle;
    this.tvEmployeeStatus = tvEmployeeStatus;
    this.tvFeedbackInfo = tvFeedbackInfo;
    this.tvProfession = tvProfession;
    this.tvProsDescription = tvProsDescription;
    this.tvProsTitle = tvProsTitle;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompanyPersonFeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the layout params in its XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyPersonFeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated layout root itself rather
    // than the parent, which bind needs. The parent is still passed so the root's layout params
    // are resolved against it.
    View root = inflater.inflate(R.layout.company_person_feedback_item, parent, false);
    // A true flag needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyPersonFeedbackItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // A lookup that finds nothing breaks out of this block to the throw below and skips the
    // return; id still holds the id of the view that was not found.
    missingId: {
      id = R.id.rbRatingBar;
      // Lookups run in this order, so only the first missing view is reported. For example, with
      // the rating bar present and tvCommentDescription absent, the break happens at the second
      // check and the message names tvCommentDescription even if later views are also absent.
      ScaleRatingBar rbRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingBar == null) {
        break missingId;
      }

      id = R.id.tvCommentDescription;
      AppCompatTextView tvCommentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDescription == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      AppCompatTextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvConsDescription;
      AppCompatTextView tvConsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvConsDescription == null) {
        break missingId;
      }

      id = R.id.tvConsTitle;
      AppCompatTextView tvConsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsTitle == null) {
        break missingId;
      }

      id = R.id.tvEmployeeStatus;
      AppCompatTextView tvEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeStatus == null) {
        break missingId;
      }

      id = R.id.tvFeedbackInfo;
      AppCompatTextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      id = R.id.tvProfession;
      AppCompatTextView tvProfession = ViewBindings.findChildViewById(rootView, id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tvProsDescription;
      AppCompatTextView tvProsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProsDescription == null) {
        break missingId;
      }

      id = R.id.tvProsTitle;
      AppCompatTextView tvProsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProsTitle == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      AppCompatTextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here, after all children were found.
      return new CompanyPersonFeedbackItemBinding((LinearLayout) rootView, rbRatingBar,
          tvCommentDescription, tvCommentTitle, tvConsDescription, tvConsTitle, tvEmployeeStatus,
          tvFeedbackInfo, tvProfession, tvProsDescription, tvProsTitle, tvReadMore);
    }
    // Converts the numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
