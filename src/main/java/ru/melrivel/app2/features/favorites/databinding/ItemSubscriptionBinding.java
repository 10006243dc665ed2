/*
 * Binds one subscription item layout whose root is a CardView, exposing its children as final
 * fields. inflate builds the view from R.layout.item_subscription and forwards it to bind. bind
 * resolves the children by id and constructs the binding, throwing NullPointerException with the
 * missing id's name if any child is absent. The root CardView is stored twice, in rootView and in
 * root, and both refer to the very same object.
 */
package ru.melrivel.app2.features.favorites.databinding;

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
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.features.favorites.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewMore;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView; bind sets it from the cast root, not from a lookup.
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

  /**
   * rootView and root are separate parameters, but bind passes the same CardView for both.
   */
  public ItemSubscriptionBinding(@NonNull CardView rootView, @NonNull ConstraintLayout content,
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
    // Returns the item layout's own root because the inflater is never asked to attach; attaching
    // is done manually afterwards when requested.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and a missing view ends the block with id still naming it, so an
    // item lacking only the divider fails with the divider id even though content was found.
    missingId: {
      id = R.FavoriteViewIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.imageView_more;
      ImageView imageViewMore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMore == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is taken by casting the view handed in, not by an id lookup, so it can never
      // cause the missing-view error; a root that is not a CardView throws ClassCastException
      // here.
      CardView root = (CardView) rootView;

      id = R.FavoriteViewIds.switch_email_notifications;
      SwitchCompat switchEmailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailNotifications == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.textView_amount_of_new;
      TextView textViewAmountOfNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountOfNew == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.textView_details;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.FavoriteViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the already cast root a second time through rootView, so getRoot and the root field
      // return one object.
      return new ItemSubscriptionBinding((CardView) rootView, content, divider, imageViewMore,
          progress, root, switchEmailNotifications, textViewAmountOfNew, textViewDetails, title);
    }
    // Resolved only on failure; id still holds the value assigned just before the unsuccessful
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
