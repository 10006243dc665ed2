/*
 * Binds an education row with four text views: organisation, education type, specialty and year of
 * ending. The root is kept both as rootView and as root. Both inflate overloads inflate the
 * layout, optionally attach it, and call bind. bind casts the root and then finds the four text
 * views by id in a fixed order. The first one missing ends bind with an exception that names its
 * resource.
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

public final class ItemEducationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, since the root carries this id and
   * the child lookup does not examine the root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textViewEducationOrganisation;

  @NonNull
  public final TextView textViewEducationType;

  @NonNull
  public final TextView textViewSpecialty;

  @NonNull
  public final TextView textViewYearOfEnding;

  public ItemEducationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull TextView textViewEducationOrganisation, @NonNull TextView textViewEducationType,
      @NonNull TextView textViewSpecialty, @NonNull TextView textViewYearOfEnding) {
    this.rootView = rootView;
    this.root = root;
    this.textViewEducationOrganisation = textViewEducationOrganisation;
    this.textViewEducationType = textViewEducationType;
    this.textViewSpecialty = textViewSpecialty;
    this.textViewYearOfEnding = textViewYearOfEnding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView runs when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups go organisation, type, specialty, then year. If type and year are both absent, id
    // holds textView_education_type at the break, and that name is reported.
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.textView_education_organisation;
      TextView textViewEducationOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEducationOrganisation == null) {
        break missingId;
      }

      id = R.id.textView_education_type;
      TextView textViewEducationType = ViewBindings.findChildViewById(rootView, id);
      if (textViewEducationType == null) {
        break missingId;
      }

      id = R.id.textView_specialty;
      TextView textViewSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpecialty == null) {
        break missingId;
      }

      id = R.id.textView_year_of_ending;
      TextView textViewYearOfEnding = ViewBindings.findChildViewById(rootView, id);
      if (textViewYearOfEnding == null) {
        break missingId;
      }

      return new ItemEducationBinding((ConstraintLayout) rootView, root, textViewEducationOrganisation, textViewEducationType, textViewSpecialty, textViewYearOfEnding);
    }
    // Reached only through a break, so id is the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
