/*
 * Binds the item_vacancy layout: a ConstraintLayout root holding a CardView, text views, an
 * ImageView, an AppCompatTextView, a plain separator View, a Barrier and a CircleStackView. bind
 * looks each child up by id in a fixed order and stops at the first that is absent, throwing with
 * that id's resource name; the binding is built only when every lookup succeeds. The inflate
 * overloads inflate the layout and route the result through bind, and the private constructor is
 * called only from bind, so every instance has passed the same checks.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;
import ru.melrivel.circlestack.CircleStackView;

public final class ItemVacancyBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field, since bind fills both from
   * the one root cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView districtsVacancy;

  @NonNull
  public final CircleStackView numberOfStationsImgLabel;

  @NonNull
  public final TextView numberOfStationsLabel;

  /**
   * A CardView found by the id R.id.root below the layout root; it is a different object from
   * getRoot, which returns the outer ConstraintLayout.
   */
  @NonNull
  public final CardView root;

  /**
   * Public handle on the layout root itself, the same reference getRoot returns; it is not looked
   * up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView salaryVacancy;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View separatorVacancyItem;

  @NonNull
  public final ImageView starFavorite;

  @NonNull
  public final AppCompatTextView textViewRespondStatus;

  @NonNull
  public final TextView vacancyAddress;

  @NonNull
  public final TextView vacancyName;

  @NonNull
  public final TextView vacancyPlaceName;

  private ItemVacancyBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull TextView distance, @NonNull TextView districtsVacancy,
      @NonNull CircleStackView numberOfStationsImgLabel, @NonNull TextView numberOfStationsLabel,
      @NonNull CardView root, @NonNull ConstraintLayout rootView, @NonNull TextView salaryVacancy,
      @NonNull View separatorVacancyItem, @NonNull ImageView starFavorite,
      @NonNull AppCompatTextView textViewRespondStatus, @NonNull TextView vacancyAddress,
      @NonNull TextView vacancyName, @NonNull TextView vacancyPlaceName) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.distance = distance;
    this.districtsVacancy = districtsVacancy;
    this.numberOfStationsImgLabel = numberOfStationsImgLabel;
    this.numberOfStationsLabel = numberOfStationsLabel;
    this.root = root;
    this.rootView = rootView;
    this.salaryVacancy = salaryVacancy;
    this.separatorVacancyItem = separatorVacancyItem;
    this.starFavorite = starFavorite;
    this.textViewRespondStatus = textViewRespondStatus;
    this.vacancyAddress = vacancyAddress;
    this.vacancyName = vacancyName;
    this.vacancyPlaceName = vacancyPlaceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root without attaching it; attaching
    // happens in the next step and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      // findViewById searches the view it is called on and all its descendants, so a child may sit
      // at any depth; only the first missing id in this order is reported, e.g. with barrier and
      // distance both absent the message names barrier.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.districts_vacancy;
      TextView districtsVacancy = rootView.findViewById(id);
      if (districtsVacancy == null) {
        break missingId;
      }

      id = R.id.number_of_stations_img_label;
      CircleStackView numberOfStationsImgLabel = rootView.findViewById(id);
      if (numberOfStationsImgLabel == null) {
        break missingId;
      }

      id = R.id.number_of_stations_label;
      TextView numberOfStationsLabel = rootView.findViewById(id);
      if (numberOfStationsLabel == null) {
        break missingId;
      }

      id = R.id.root;
      // Assigning the generic findViewById result casts it, so a view with this id that is not a
      // CardView throws ClassCastException instead of reaching the missing-view report.
      CardView root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before the later lookups run; this value fills
      // the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.salary_vacancy;
      TextView salaryVacancy = rootView.findViewById(id);
      if (salaryVacancy == null) {
        break missingId;
      }

      id = R.id.separator_vacancy_item;
      View separatorVacancyItem = rootView.findViewById(id);
      if (separatorVacancyItem == null) {
        break missingId;
      }

      id = R.id.star_favorite;
      ImageView starFavorite = rootView.findViewById(id);
      if (starFavorite == null) {
        break missingId;
      }

      id = R.id.textView_respond_status;
      AppCompatTextView textViewRespondStatus = rootView.findViewById(id);
      if (textViewRespondStatus == null) {
        break missingId;
      }

      id = R.id.vacancy_address;
      TextView vacancyAddress = rootView.findViewById(id);
      if (vacancyAddress == null) {
        break missingId;
      }

      id = R.id.vacancy_name;
      TextView vacancyName = rootView.findViewById(id);
      if (vacancyName == null) {
        break missingId;
      }

      id = R.id.vacancy_place_name;
      TextView vacancyPlaceName = rootView.findViewById(id);
      if (vacancyPlaceName == null) {
        break missingId;
      }

      // The fresh cast and rootView_ refer to the same root, filling rootLayout and rootView
      // respectively.
      return new ItemVacancyBinding((ConstraintLayout) rootView, barrier, distance, districtsVacancy,
          numberOfStationsImgLabel, numberOfStationsLabel, root, rootView_, salaryVacancy,
          separatorVacancyItem, starFavorite, textViewRespondStatus, vacancyAddress, vacancyName,
          vacancyPlaceName);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
