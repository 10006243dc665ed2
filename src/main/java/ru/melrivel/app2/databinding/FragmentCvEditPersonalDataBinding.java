/*
 * Binds the views of the fragment_cv_edit_personal_data layout, which holds text inputs, switches,
 * a segmented control and a save area, to typed final fields. inflate builds the layout from the
 * resource and passes its root to bind. bind can also be called on a root that already exists.
 * bind checks 27 ids one by one, in a fixed order, and builds the binding only when all of them
 * resolve. The first missing id stops the lookup with an exception naming it. One field,
 * personalDataParent, is not looked up at all: it is the root itself, cast to ConstraintLayout.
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

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.autocomplete.views.InstantAutoCompleteTextView;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public final class FragmentCvEditPersonalDataBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also stored in personalDataParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText birthDate;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final InstantAutoCompleteTextView citizenship;

  @NonNull
  public final ConstraintLayout constraintSave;

  /**
   * A NestedScrollView under the root, so getting this id in the layout as another view type fails
   * at the assignment in bind.
   */
  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputEditText metro;

  @NonNull
  public final TextInputEditText middlename;

  /**
   * Refers to the same view as rootView, because bind fills it by casting the root rather than by
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout personalDataParent;

  /**
   * A MaskedEditText from the br.com.sapereaude library, not a Material text field like the other
   * inputs.
   */
  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final InstantAutoCompleteTextView region;

  /**
   * A SegmentedControl from an external widget package; bind only requires it to be present and of
   * this type.
   */
  @NonNull
  public final SegmentedControl segmentedControlGender;

  @NonNull
  public final SwitchCompat switchHaveChildren;

  @NonNull
  public final SwitchCompat switchMarried;

  @NonNull
  public final SwitchCompat switchPermissionWorkRussia;

  @NonNull
  public final TextInputLayout textInputCitizenship;

  @NonNull
  public final TextInputLayout textInputDateOfBirth;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputLocation;

  @NonNull
  public final TextInputLayout textInputMetroBranch;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPatronym;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputSurname;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way in is bind, after all 27 lookups have succeeded. The root is passed
   * both as rootView and as personalDataParent.
   */
  private FragmentCvEditPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText birthDate, @NonNull MaterialButton buttonSave,
      @NonNull InstantAutoCompleteTextView citizenship, @NonNull ConstraintLayout constraintSave,
      @NonNull NestedScrollView content, @NonNull TextInputEditText email,
      @NonNull TextInputEditText firstname, @NonNull TextInputEditText lastname,
      @NonNull TextInputEditText metro, @NonNull TextInputEditText middlename,
      @NonNull ConstraintLayout personalDataParent, @NonNull MaskedEditText phone,
      @NonNull ProgressBar progress, @NonNull InstantAutoCompleteTextView region,
      @NonNull SegmentedControl segmentedControlGender,
      @NonNull SwitchCompat switchHaveChildren, @NonNull SwitchCompat switchMarried,
      @NonNull SwitchCompat switchPermissionWorkRussia,
      @NonNull TextInputLayout textInputCitizenship,
      @NonNull TextInputLayout textInputDateOfBirth, @NonNull TextInputLayout textInputEmail,
      @NonNull TextInputLayout textInputLocation,
      @NonNull TextInputLayout textInputMetroBranch, @NonNull TextInputLayout textInputName,
      @NonNull TextInputLayout textInputPatronym, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputSurname, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.buttonSave = buttonSave;
    this.citizenship = citizenship;
    this.constraintSave = constraintSave;
    this.content = content;
    this.email = email;
    this.firstname = firstname;
    this.lastname = lastname;
    this.metro = metro;
    this.middlename = middlename;
    this.personalDataParent = personalDataParent;
    this.phone = phone;
    this.progress = progress;
    this.region = region;
    this.segmentedControlGender = segmentedControlGender;
    this.switchHaveChildren = switchHaveChildren;
    this.switchMarried = switchMarried;
    this.switchPermissionWorkRussia = switchPermissionWorkRussia;
    this.textInputCitizenship = textInputCitizenship;
    this.textInputDateOfBirth = textInputDateOfBirth;
    this.textInputEmail = textInputEmail;
    this.textInputLocation = textInputLocation;
    this.textInputMetroBranch = textInputMetroBranch;
    this.textInputName = textInputName;
    this.textInputPatronym = textInputPatronym;
    this.textInputPhone = textInputPhone;
    this.textInputSurname = textInputSurname;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCvEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCvEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it returns the layout root itself; a non-null parent only
    // supplies that root's layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cv_edit_personal_data, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCvEditPersonalDataBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Each null result breaks out of this block to the error path, skipping the constructor.
    // Because lookups follow this order, only the first gap is reported: if both email and toolbar
    // are absent, the message names email.
    missingId: {
      id = R.id.birth_date;
      // findViewById is generic, so its result is cast to the declared type here. A view with this
      // id but another class throws ClassCastException, not the missing-id exception.
      TextInputEditText birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.citizenship;
      InstantAutoCompleteTextView citizenship = rootView.findViewById(id);
      if (citizenship == null) {
        break missingId;
      }

      id = R.id.constraint_save;
      ConstraintLayout constraintSave = rootView.findViewById(id);
      if (constraintSave == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = rootView.findViewById(id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.metro;
      TextInputEditText metro = rootView.findViewById(id);
      if (metro == null) {
        break missingId;
      }

      id = R.id.middlename;
      TextInputEditText middlename = rootView.findViewById(id);
      if (middlename == null) {
        break missingId;
      }

      // No null check is needed, since the root itself is the view. The cast runs after the first
      // ten lookups. So if the root is not a ConstraintLayout but, say, firstname is missing, the
      // missing-id exception is thrown first; with all ten present, ClassCastException is thrown
      // here instead.
      ConstraintLayout personalDataParent = (ConstraintLayout) rootView;

      // Declared as MaskedEditText, so a plain EditText with this id fails the cast even though
      // the id is present.
      id = R.id.phone;
      MaskedEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.region;
      InstantAutoCompleteTextView region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.segmentedControl_gender;
      SegmentedControl segmentedControlGender = rootView.findViewById(id);
      if (segmentedControlGender == null) {
        break missingId;
      }

      id = R.id.switch_have_children;
      SwitchCompat switchHaveChildren = rootView.findViewById(id);
      if (switchHaveChildren == null) {
        break missingId;
      }

      id = R.id.switch_married;
      SwitchCompat switchMarried = rootView.findViewById(id);
      if (switchMarried == null) {
        break missingId;
      }

      id = R.id.switch_permission_work_russia;
      SwitchCompat switchPermissionWorkRussia = rootView.findViewById(id);
      if (switchPermissionWorkRussia == null) {
        break missingId;
      }

      id = R.id.textInput_citizenship;
      TextInputLayout textInputCitizenship = rootView.findViewById(id);
      if (textInputCitizenship == null) {
        break missingId;
      }

      id = R.id.textInput_date_of_birth;
      TextInputLayout textInputDateOfBirth = rootView.findViewById(id);
      if (textInputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textInput_email;
      TextInputLayout textInputEmail = rootView.findViewById(id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInput_location;
      TextInputLayout textInputLocation = rootView.findViewById(id);
      if (textInputLocation == null) {
        break missingId;
      }

      id = R.id.textInput_metro_branch;
      TextInputLayout textInputMetroBranch = rootView.findViewById(id);
      if (textInputMetroBranch == null) {
        break missingId;
      }

      id = R.id.textInput_name;
      TextInputLayout textInputName = rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInput_patronym;
      TextInputLayout textInputPatronym = rootView.findViewById(id);
      if (textInputPatronym == null) {
        break missingId;
      }

      id = R.id.textInput_phone;
      TextInputLayout textInputPhone = rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textInput_surname;
      TextInputLayout textInputSurname = rootView.findViewById(id);
      if (textInputSurname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so both the root field and
      // personalDataParent end up holding the same object.
      return new FragmentCvEditPersonalDataBinding((ConstraintLayout) rootView, birthDate,
          buttonSave, citizenship, constraintSave, content, email, firstname, lastname, metro,
          middlename, personalDataParent, phone, progress, region, segmentedControlGender,
          switchHaveChildren, switchMarried, switchPermissionWorkRussia, textInputCitizenship,
          textInputDateOfBirth, textInputEmail, textInputLocation, textInputMetroBranch,
          textInputName, textInputPatronym, textInputPhone, textInputSurname, toolbar);
    }
    // getResourceName expands the int id held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
