/*
 * Holds direct references to the views of the fragment_vacancy_respond_no_cv layout, so callers
 * reach each input field, button, switch, toolbar and progress bar without repeated lookups. Both
 * inflate overloads inflate that layout and hand its root to bind. bind looks up every required
 * child by id, stops at the first one not found and throws with that id's resource name; otherwise
 * it passes all views to the constructor. The ConstraintLayout root is stored twice, as rootView
 * and as responseNoCvParent. The fields are final and set once, so a new inflation needs a new
 * binding.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;
import ru.melrivel.app2.features.authorization.ui.views.RespondOfferTextView;

public final class FragmentVacancyRespondNoCvBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind obtains it by casting the view it receives,
   * so a root of any other class fails with ClassCastException and no instance is created.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final TextInputEditText editTextCommentaryForEmployer;

  @NonNull
  public final TextInputEditText editTextDateOfBirth;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextName;

  /**
   * Unlike the other text fields this one is a MaskedEditText, so the view with this id in the
   * layout must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final MaskedEditText editTextPhone;

  @NonNull
  public final InstantAutoCompleteTextView editTextPosition;

  @NonNull
  public final InstantAutoCompleteTextView editTextRegion;

  @NonNull
  public final TextInputEditText editTextSurname;

  @NonNull
  public final InstantAutoCompleteTextView editTextWorkExperience;

  @NonNull
  public final ConstraintLayout layoutWhiteArea;

  @NonNull
  public final RespondOfferTextView offerText;

  @NonNull
  public final ProgressBar progress;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching children, so
   * it needs no id check and is never null once bind succeeds.
   */
  @NonNull
  public final ConstraintLayout responseNoCvParent;

  @NonNull
  public final SwitchCompat switchReceiveNotifications;

  /**
   * The textInput fields are looked up by their own ids, separately from the editText fields. bind
   * checks none of the relations between them, only that each id is found under the root.
   */
  @NonNull
  public final TextInputLayout textInputCommentaryForEmployer;

  @NonNull
  public final TextInputLayout textInputDateOfBirth;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputPosition;

  @NonNull
  public final TextInputLayout textInputRegion;

  @NonNull
  public final TextInputLayout textInputSurname;

  @NonNull
  public final TextInputLayout textInputWorkExperience;

  @NonNull
  public final Toolbar toolbar;

  public FragmentVacancyRespondNoCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull NestedScrollView content,
      @NonNull View dividerFirst, @NonNull View dividerSecond,
      @NonNull TextInputEditText editTextCommentaryForEmployer,
      @NonNull TextInputEditText editTextDateOfBirth, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextName, @NonNull MaskedEditText editTextPhone,
      @NonNull InstantAutoCompleteTextView editTextPosition,
      @NonNull InstantAutoCompleteTextView editTextRegion,
      @NonNull TextInputEditText editTextSurname,
      @NonNull InstantAutoCompleteTextView editTextWorkExperience,
      @NonNull ConstraintLayout layoutWhiteArea, @NonNull RespondOfferTextView offerText,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout responseNoCvParent,
      @NonNull SwitchCompat switchReceiveNotifications,
      @NonNull TextInputLayout textInputCommentaryForEmployer,
      @NonNull TextInputLayout textInputDateOfBirth, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputPosition, @NonNull TextInputLayout textInputRegion,
      @NonNull TextInputLayout textInputSurname,
      @NonNull TextInputLayout textInputWorkExperience, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.content = content;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.editTextCommentaryForEmployer = editTextCommentaryForEmployer;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.editTextEmail = editTextEmail;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.editTextPosition = editTextPosition;
    this.editTextRegion = editTextRegion;
    this.editTextSurname = editTextSurname;
    this.editTextWorkExperience = editTextWorkExperience;
    this.layoutWhiteArea = layoutWhiteArea;
    this.offerText = offerText;
    this.progress = progress;
    this.responseNoCvParent = responseNoCvParent;
    this.switchReceiveNotifications = switchReceiveNotifications;
    this.textInputCommentaryForEmployer = textInputCommentaryForEmployer;
    this.textInputDateOfBirth = textInputDateOfBirth;
    this.textInputEmail = textInputEmail;
    this.textInputName = textInputName;
    this.textInputPhone = textInputPhone;
    this.textInputPosition = textInputPosition;
    this.textInputRegion = textInputRegion;
    this.textInputSurname = textInputSurname;
    this.textInputWorkExperience = textInputWorkExperience;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout's own
   * class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no layout parameters for the root from its
   * XML attributes, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentVacancyRespondNoCvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach, so the parent only supplies layout
   * parameters and addView does the attaching when attachToParent is true. Passing attachToParent
   * true with a null parent reaches addView on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentVacancyRespondNoCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because the inflater would otherwise return the
    // parent and bind would receive it instead of the layout's root.
    View root = inflater.inflate(R.layout.fragment_vacancy_respond_no_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order, so when several views are missing only the first in that
   * order is reported; if both content and toolbar are absent, the message names content. Each
   * result is cast to its local's type, so a view of the wrong class under the right id throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentVacancyRespondNoCvBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break leaves this block, skips the return and reaches the throw below. id still names the
    // failed lookup because each step assigns id before searching.
    missingId: {
      id = R.id.button_apply;
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_first;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.divider_second;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.editText_commentary_for_employer;
      TextInputEditText editTextCommentaryForEmployer = ViewBindings.findChildViewById(rootView, id);
      if (editTextCommentaryForEmployer == null) {
        break missingId;
      }

      id = R.id.editText_date_of_birth;
      TextInputEditText editTextDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editTextDateOfBirth == null) {
        break missingId;
      }

      id = R.id.editText_email;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_name;
      TextInputEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_phone;
      MaskedEditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editText_position;
      InstantAutoCompleteTextView editTextPosition = ViewBindings.findChildViewById(rootView, id);
      if (editTextPosition == null) {
        break missingId;
      }

      id = R.id.editText_region;
      InstantAutoCompleteTextView editTextRegion = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegion == null) {
        break missingId;
      }

      id = R.id.editText_surname;
      TextInputEditText editTextSurname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSurname == null) {
        break missingId;
      }

      id = R.id.editText_work_experience;
      InstantAutoCompleteTextView editTextWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkExperience == null) {
        break missingId;
      }

      id = R.id.layout_white_area;
      ConstraintLayout layoutWhiteArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhiteArea == null) {
        break missingId;
      }

      id = R.id.offerText;
      RespondOfferTextView offerText = ViewBindings.findChildViewById(rootView, id);
      if (offerText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and this cast runs only after progress is
      // found. A root that is not a ConstraintLayout therefore throws ClassCastException only if
      // every earlier view was present.
      ConstraintLayout responseNoCvParent = (ConstraintLayout) rootView;

      id = R.id.switch_receive_notifications;
      SwitchCompat switchReceiveNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchReceiveNotifications == null) {
        break missingId;
      }

      id = R.id.textInput_commentary_for_employer;
      TextInputLayout textInputCommentaryForEmployer = ViewBindings.findChildViewById(rootView, id);
      if (textInputCommentaryForEmployer == null) {
        break missingId;
      }

      id = R.id.textInput_date_of_birth;
      TextInputLayout textInputDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (textInputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textInput_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInput_name;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInput_phone;
      TextInputLayout textInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textInput_position;
      TextInputLayout textInputPosition = ViewBindings.findChildViewById(rootView, id);
      if (textInputPosition == null) {
        break missingId;
      }

      id = R.id.textInput_region;
      TextInputLayout textInputRegion = ViewBindings.findChildViewById(rootView, id);
      if (textInputRegion == null) {
        break missingId;
      }

      id = R.id.textInput_surname;
      TextInputLayout textInputSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputSurname == null) {
        break missingId;
      }

      id = R.id.textInput_work_experience;
      TextInputLayout textInputWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (textInputWorkExperience == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so each argument is non-null. rootView is cast again
      // for the rootView field, giving the same object as responseNoCvParent.
      return new FragmentVacancyRespondNoCvBinding((ConstraintLayout) rootView, buttonApply,
          content, dividerFirst, dividerSecond, editTextCommentaryForEmployer, editTextDateOfBirth,
          editTextEmail, editTextName, editTextPhone, editTextPosition, editTextRegion,
          editTextSurname, editTextWorkExperience, layoutWhiteArea, offerText, progress, responseNoCvParent, switchReceiveNotifications,
          textInputCommentaryForEmployer, textInputDateOfBirth, textInputEmail, textInputName,
          textInputPhone, textInputPosition, textInputRegion, textInputSurname,
          textInputWorkExperience, toolbar);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing R.id.toolbar gives a message ending in id/toolbar. If the id has no resource name,
    // this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, so no binding holding a null view field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
