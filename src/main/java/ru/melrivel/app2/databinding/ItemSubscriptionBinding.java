/*
 * Binds the item_subscription layout, a CardView root whose tree holds a content ConstraintLayout,
 * a divider, a more image, a progress bar, an email-notifications switch and three text views.
 * inflate builds the tree, attaches it by hand on request and calls bind. bind looks up eight
 * children by id one at a time and stops at the first absent one with a NullPointerException
 * naming it. It uses the root view itself as the root field. The resulting holder is immutable,
 * and every field is non-null.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as a plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ProgressBar progress;

  /**
   * The same CardView as rootView and getRoot, not a child found by id.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final SwitchCompat switchEmailNotifications;

  @NonNull
  public final TextView textViewAmountOfNew;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView title;

  private ItemSubscriptionBinding(@NonNull CardView rootView, @NonNull ConstraintLayout content,
      @NonNull View divider, @NonNull ImageView imageViewMore, @NonNull ProgressBar progress,
      @NonNull CardView root, @NonNull SwitchCompat switchEmailNotifications,
      @NonNull TextView textViewAmountOfNew, @NonNull TextView textViewDetails,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.imageViewMore = imageViewMore;
    this.progress = progress;
    this.root = root;
    this.switchEmailNotifications = switchEmailNotifications;
    this.textViewAmountOfNew = textViewAmountOfNew;
    this.textViewDetails = textViewDetails;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; the attach happens below. If the flag is true
    // and parent is null, addView throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Eight lookups run in field order, and the first null breaks out with id still set to it. A
    // tree missing both progress and title therefore reports only progress.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView_more;
      ImageView imageViewMore = rootView.findViewById(id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Cast mid-sequence: once content, divider, imageView_more and progress are found, a root
      // that is not a CardView throws ClassCastException before the remaining lookups run.
      CardView root = (CardView) rootView;

      id = R.id.switch_email_notifications;
      SwitchCompat switchEmailNotifications = rootView.findViewById(id);
      if (switchEmailNotifications == null) {
        break missingId;
      }

      id = R.id.textView_amount_of_new;
      TextView textViewAmountOfNew = rootView.findViewById(id);
      if (textViewAmountOfNew == null) {
        break missingId;
      }

      id = R.id.textView_details;
      TextView textViewDetails = rootView.findViewById(id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((CardView) rootView, content, divider, imageViewMore,
          progress, root, switchEmailNotifications, textViewAmountOfNew, textViewDetails, title);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
