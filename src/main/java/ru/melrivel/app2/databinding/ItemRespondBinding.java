/*
 * Holds typed references to the views of the item_respond layout: a CardView whose nested content
 * shows a title, company, date, status, indicator icons, a divider and a group used for the "not
 * removed" state. inflate builds the tree and passes it to bind, which resolves the ten children
 * by ID in alphabetical order. bind either returns a holder in which every field is set or throws,
 * naming the first ID it could not find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemRespondBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView company;

  /**
   * containerDescr and content are two separate nested ConstraintLayouts with different IDs, so
   * each can be positioned or styled without changing the other.
   */
  @NonNull
  public final ConstraintLayout containerDescr;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final View divider;

  /**
   * This Group lets callers hide or show every view it references in one visibility change, for
   * example when the vacancy has been removed.
   */
  @NonNull
  public final Group noRemovedGroup;

  @NonNull
  public final ImageView respondIndicator;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vacancyRemoveLabel;

  public ItemRespondBinding(@NonNull CardView rootView, @NonNull TextView company,
      @NonNull ConstraintLayout containerDescr, @NonNull ConstraintLayout content,
      @NonNull TextView date, @NonNull View divider, @NonNull Group noRemovedGroup,
      @NonNull ImageView respondIndicator, @NonNull TextView status, @NonNull TextView title,
      @NonNull ImageView vacancyRemoveLabel) {
    this.rootView = rootView;
    this.company = company;
    this.containerDescr = containerDescr;
    this.content = content;
    this.date = date;
    this.divider = divider;
    this.noRemovedGroup = noRemovedGroup;
    this.respondIndicator = respondIndicator;
    this.status = status;
    this.title = title;
    this.vacancyRemoveLabel = vacancyRemoveLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRespondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRespondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the root, while parent still supplies
    // the layout params; a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_respond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRespondBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before checking the result, so a break leaves id naming the
    // first missing view. For example, if date is missing, title is never looked up.
    missingId: {
      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.container_descr;
      ConstraintLayout containerDescr = ViewBindings.findChildViewById(rootView, id);
      if (containerDescr == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // divider is bound as a plain View, so the layout may use any widget type for it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.no_removed_group;
      Group noRemovedGroup = ViewBindings.findChildViewById(rootView, id);
      if (noRemovedGroup == null) {
        break missingId;
      }

      id = R.id.respond_indicator;
      ImageView respondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (respondIndicator == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vacancy_remove_label;
      ImageView vacancyRemoveLabel = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRemoveLabel == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point; the cast still requires the root element
      // to be a CardView.
      return new ItemRespondBinding((CardView) rootView, company, containerDescr, content, date,
          divider, noRemovedGroup, respondIndicator, status, title, vacancyRemoveLabel);
    }
    // This runs only after a break, and the resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
