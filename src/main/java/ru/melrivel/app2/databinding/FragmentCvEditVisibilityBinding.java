/*
 * Holds typed, final references to the 24 views of the fragment_cv_edit_visibility layout: four
 * SwitchCompat toggles and four row layouts, three radio buttons and three FrameLayouts, three
 * separators, a save area and button, a Group, a text view, a scroll view, a progress bar and a
 * toolbar. inflate builds the layout and hands its root to bind. bind looks up every id under that
 * root in one fixed order and only then calls the private constructor. The first id that is not
 * found stops the lookups and is reported through a NullPointerException, so each field of a built
 * binding refers to a real view. The root has to be a ConstraintLayout for the final cast.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.melrivel.app2.R;

public final class FragmentCvEditVisibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * A ConstraintLayout Group: it is found by id like the rest, and setting its visibility applies
   * to the views it references, so one call can show or hide all of them together.
   */
  @NonNull
  public final Group content;

  /**
   * Found under layout_Age; the capital A is part of the resource name, and the R.id constant must
   * match it exactly.
   */
  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final ConstraintLayout layoutFullName;

  @NonNull
  public final ConstraintLayout layoutHasContacts;

  @NonNull
  public final ConstraintLayout layoutHasLastWorkPlace;

  @NonNull
  public final ProgressBar progress;

  /**
   * The three radio buttons are separate fields, and nothing in this binding keeps only one of
   * them checked.
   */
  @NonNull
  public final MaterialRadioButton radioButtonAll;

  @NonNull
  public final MaterialRadioButton radioButtonOnlyRecponce;

  @NonNull
  public final MaterialRadioButton radioButtonMelrivelRu;

  @NonNull
  public final ConstraintLayout saveField;

  @NonNull
  public final NestedScrollView scrollPortfolio;

  /**
   * Typed as plain View, so any kind of view under separator_one satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorThree;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final SwitchCompat switchHasAge;

  @NonNull
  public final SwitchCompat switchHasContacts;

  @NonNull
  public final SwitchCompat switchHasFullName;

  @NonNull
  public final SwitchCompat switchHasLastWorkPlace;

  @NonNull
  public final TextView textViewHideFromEmployer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout visibleAll;

  @NonNull
  public final FrameLayout visibleOnlyResponce;

  @NonNull
  public final FrameLayout visibleMelrivelRu;

  /**
   * Takes the root plus 24 views in the same order in which bind finds them; it is private so that
   * only bind can call it, after all 24 lookups succeed.
   */
  private FragmentCvEditVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull Group content,
      @NonNull ConstraintLayout layoutAge, @NonNull ConstraintLayout layoutFullName,
      @NonNull ConstraintLayout layoutHasContacts,
      @NonNull ConstraintLayout layoutHasLastWorkPlace, @NonNull ProgressBar progress,
      @NonNull MaterialRadioButton radioButtonAll,
      @NonNull MaterialRadioButton radioButtonOnlyRecponce,
      @NonNull MaterialRadioButton radioButtonMelrivelRu, @NonNull ConstraintLayout saveField,
      @NonNull NestedScrollView scrollPortfolio, @NonNull View separatorOne,
      @NonNull View separatorThree, @NonNull View separatorTwo,
      @NonNull SwitchCompat switchHasAge, @NonNull SwitchCompat switchHasContacts,
      @NonNull SwitchCompat switchHasFullName, @NonNull SwitchCompat switchHasLastWorkPlace,
      @NonNull TextView textViewHideFromEmployer, @NonNull Toolbar toolbar,
      @NonNull FrameLayout visibleAll, @NonNull FrameLayout visibleOnlyResponce,
      @NonNull FrameLayout visibleMelrivelRu) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.content = content;
    this.layoutAge = layoutAge;
    this.layoutFullName = layoutFullName;
    this.layoutHasContacts = layoutHasContacts;
    this.layoutHasLastWorkPlace = layoutHasLastWorkPlace;
    this.progress = progress;
    this.radioButtonAll = radioButtonAll;
    this.radioButtonOnlyRecponce = radioButtonOnlyRecponce;
    this.radioButtonMelrivelRu = radioButtonMelrivelRu;
    this.saveField = saveField;
    this.scrollPortfolio = scrollPortfolio;
    this.separatorOne = separatorOne;
    this.separatorThree = separatorThree;
    this.separatorTwo = separatorTwo;
    this.switchHasAge = switchHasAge;
    this.switchHasContacts = switchHasContacts;
    this.switchHasFullName = switchHasFullName;
    this.switchHasLastWorkPlace = switchHasLastWorkPlace;
    this.textViewHideFromEmployer = textViewHideFromEmployer;
    this.toolbar = toolbar;
    this.visibleAll = visibleAll;
    this.visibleOnlyResponce = visibleOnlyResponce;
    this.visibleMelrivelRu = visibleMelrivelRu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root narrowed to ConstraintLayout, which is allowed because the return type may
    // be a subtype of the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentCvEditVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root, not the parent, goes to bind; the parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_cv_edit_visibility, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditVisibilityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ids are tried in a fixed order, so when several are missing only the first is named: with
    // separator_two and toolbar both absent, the block breaks at separator_two and toolbar is
    // never tried.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // layout_Age, and later switch_has_Age and textView_hide_from_employer, keep mixed case;
      // R.id names are case-sensitive, so they must match the layout exactly.
      id = R.id.layout_Age;
      ConstraintLayout layoutAge = rootView.findViewById(id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_full_name;
      ConstraintLayout layoutFullName = rootView.findViewById(id);
      if (layoutFullName == null) {
        break missingId;
      }

      id = R.id.layout_has_contacts;
      ConstraintLayout layoutHasContacts = rootView.findViewById(id);
      if (layoutHasContacts == null) {
        break missingId;
      }

      id = R.id.layout_has_last_work_place;
      ConstraintLayout layoutHasLastWorkPlace = rootView.findViewById(id);
      if (layoutHasLastWorkPlace == null) {
        break missingId;
      }

      // progress, scroll_portfolio and toolbar are id constants also used in other layouts; the
      // search covers only rootView and its descendants, so a view with that id elsewhere on
      // screen does not count.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio_button_all;
      MaterialRadioButton radioButtonAll = rootView.findViewById(id);
      if (radioButtonAll == null) {
        break missingId;
      }

      id = R.id.radio_button_only_recponce;
      MaterialRadioButton radioButtonOnlyRecponce = rootView.findViewById(id);
      if (radioButtonOnlyRecponce == null) {
        break missingId;
      }

      id = R.id.radio_button_melrivel_ru;
      MaterialRadioButton radioButtonMelrivelRu = rootView.findViewById(id);
      if (radioButtonMelrivelRu == null) {
        break missingId;
      }

      id = R.id.save_field;
      ConstraintLayout saveField = rootView.findViewById(id);
      if (saveField == null) {
        break missingId;
      }

      id = R.id.scroll_portfolio;
      NestedScrollView scrollPortfolio = rootView.findViewById(id);
      if (scrollPortfolio == null) {
        break missingId;
      }

      // Plain View lookups: a view of any class with this id passes, since only a null result
      // stops bind.
      id = R.id.separator_one;
      View separatorOne = rootView.findViewById(id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_three;
      View separatorThree = rootView.findViewById(id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = rootView.findViewById(id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.switch_has_Age;
      SwitchCompat switchHasAge = rootView.findViewById(id);
      if (switchHasAge == null) {
        break missingId;
      }

      id = R.id.switch_has_contacts;
      SwitchCompat switchHasContacts = rootView.findViewById(id);
      if (switchHasContacts == null) {
        break missingId;
      }

      id = R.id.switch_has_full_name;
      SwitchCompat switchHasFullName = rootView.findViewById(id);
      if (switchHasFullName == null) {
        break missingId;
      }

      id = R.id.switch_has_last_work_place;
      SwitchCompat switchHasLastWorkPlace = rootView.findViewById(id);
      if (switchHasLastWorkPlace == null) {
        break missingId;
      }

      id = R.id.textView_hide_from_employer;
      TextView textViewHideFromEmployer = rootView.findViewById(id);
      if (textViewHideFromEmployer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visible_all;
      FrameLayout visibleAll = rootView.findViewById(id);
      if (visibleAll == null) {
        break missingId;
      }

      id = R.id.visible_only_responce;
      FrameLayout visibleOnlyResponce = rootView.findViewById(id);
      if (visibleOnlyResponce == null) {
        break missingId;
      }

      id = R.id.visible_melrivel_ru;
      FrameLayout visibleMelrivelRu = rootView.findViewById(id);
      if (visibleMelrivelRu == null) {
        break missingId;
      }

      // Reached only after all 24 lookups are non-null; the cast of rootView throws
      // ClassCastException if the root is some other layout type, even though every child was
      // found.
      return new FragmentCvEditVisibilityBinding((ConstraintLayout) rootView, buttonSave, content,
          layoutAge, layoutFullName, layoutHasContacts, layoutHasLastWorkPlace, progress,
          radioButtonAll, radioButtonOnlyRecponce, radioButtonMelrivelRu, saveField, scrollPortfolio,
          separatorOne, separatorThree, separatorTwo, switchHasAge, switchHasContacts,
          switchHasFullName, switchHasLastWorkPlace, textViewHideFromEmployer, toolbar, visibleAll,
          visibleOnlyResponce, visibleMelrivelRu);
    }
    // getResourceName turns the saved id into package:type/entry form, so a missing
    // switch_has_contacts gives a message ending in id/switch_has_contacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
