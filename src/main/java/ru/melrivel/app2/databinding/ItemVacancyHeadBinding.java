/*
 * Binds the item_vacancy_head layout: a ConstraintLayout root holding a Barrier, a RecyclerView
 * and five AppCompatTextView children. Both inflate overloads end in bind, which searches for all
 * seven children in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it. When all are present it stores them in final fields, and callers
 * fill the text views and set up the RecyclerView through those fields.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemVacancyHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a View subclass inside the ConstraintLayout, so it can be found and held like the
   * other children, though it is required by bind like the rest.
   */
  @NonNull
  public final Barrier barrierVacancyContent;

  /**
   * bind only locates this RecyclerView; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItemVacancyHeadTags;

  @NonNull
  public final AppCompatTextView tvVacancyName;

  @NonNull
  public final AppCompatTextView tvVacancyRegion;

  @NonNull
  public final AppCompatTextView tvVacancyRequirements;

  @NonNull
  public final AppCompatTextView tvVacancyResponseDate;

  @NonNull
  public final AppCompatTextView tvVacancySalary;

  public ItemVacancyHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierVacancyContent, @NonNull RecyclerView rvItemVacancyHeadTags,
      @NonNull AppCompatTextView tvVacancyName, @NonNull AppCompatTextView tvVacancyRegion,
      @NonNull AppCompatTextView tvVacancyRequirements,
      @NonNull AppCompatTextView tvVacancyResponseDate,
      @NonNull AppCompatTextView tvVacancySalary) {
    this.rootView = rootView;
    this.barrierVacancyContent = barrierVacancyContent;
    this.rvItemVacancyHeadTags = rvItemVacancyHeadTags;
    this.tvVacancyName = tvVacancyName;
    this.tvVacancyRegion = tvVacancyRegion;
    this.tvVacancyRequirements = tvVacancyRequirements;
    this.tvVacancyResponseDate = tvVacancyResponseDate;
    this.tvVacancySalary = tvVacancySalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacancyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacancyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gets layout params from parent while the return value
    // stays the layout root, as bind's ConstraintLayout cast requires.
    View root = inflater.inflate(R.layout.item_vacancy_head, parent, false);
    // Passing true with a null parent makes addView fail, so a parent is needed in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacancyHeadBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    // Lookups run from barrierVacancyContent to tvVacancySalary, and a break leaves id on the
    // first failure; e.g. if tvVacancyRegion and tvVacancySalary are both missing, the search ends
    // at tvVacancyRegion and that id is reported, while tvVacancyRequirements and the later views
    // are never searched.
    missingId: {
      id = R.id.barrierVacancyContent;
      // The generic result is cast to Barrier, so a non-Barrier view with this id throws
      // ClassCastException here rather than counting as missing.
      Barrier barrierVacancyContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierVacancyContent == null) {
        break missingId;
      }

      id = R.id.rvItemVacancyHeadTags;
      RecyclerView rvItemVacancyHeadTags = ViewBindings.findChildViewById(rootView, id);
      if (rvItemVacancyHeadTags == null) {
        break missingId;
      }

      id = R.id.tvVacancyName;
      AppCompatTextView tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      id = R.id.tvVacancyRegion;
      AppCompatTextView tvVacancyRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyRegion == null) {
        break missingId;
      }

      id = R.id.tvVacancyRequirements;
      AppCompatTextView tvVacancyRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyRequirements == null) {
        break missingId;
      }

      id = R.id.tvVacancyResponseDate;
      AppCompatTextView tvVacancyResponseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyResponseDate == null) {
        break missingId;
      }

      id = R.id.tvVacancySalary;
      AppCompatTextView tvVacancySalary = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancySalary == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned a view; the root cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new ItemVacancyHeadBinding((ConstraintLayout) rootView, barrierVacancyContent,
          rvItemVacancyHeadTags, tvVacancyName, tvVacancyRegion, tvVacancyRequirements,
          tvVacancyResponseDate, tvVacancySalary);
    }
    // The resource name takes a package:type/entry form, so the message ends with the entry of the
    // missing id, e.g. ":id/tvVacancyRegion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
