/*
 * Gives typed, non-null access to the views of the fragment_registration_about_yourself layout:
 * name, surname, date-of-birth, mail and phone inputs with their layouts, a label, a progress bar,
 * a content Group and a next button. Both inflate overloads inflate that layout and pass its root
 * to bind. bind takes the root itself as one field, then resolves sixteen ids in a fixed order and
 * calls the private constructor only when all are found. A missing id stops the lookups and raises
 * an exception naming it.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class FragmentRegistrationAboutYourselfBinding implements ViewBinding {
  /**
   * Root of the tree; the same object is also exposed publicly as aboutYourselfParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot return the
   * same reference.
   */
  @NonNull
  public final ConstraintLayout aboutYourselfParent;

  @NonNull
  public final MaterialButton buttonNext;

  /**
   * A separate ConstraintLayout found by id under the root; it is a different view from
   * aboutYourselfParent.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Looked up and cast like any other view; the element with this id must be a ConstraintLayout
   * Group.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final TextInputEditText editTextDateOfBirth;

  @NonNull
  public final TextInputEditText editTextMail;

  @NonNull
  public final TextInputEditText editTextName;

  /**
   * Unlike the other edit fields, this one is cast to AppCompatEditText, so the layout element for
   * editText_phone must be that class or a subclass.
   */
  @NonNull
  public final AppCompatEditText editTextPhone;

  @NonNull
  public final TextInputEditText editTextSurname;

  @NonNull
  public final TextView labelTellAboutYourself;

  /**
   * Cast to FrameLayout; any other element type under this id fails binding with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout phoneOrMailField;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout textInputDateOfBirth;

  @NonNull
  public final TextInputLayout textInputMail;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputSurname;

  /**
   * Private and called only from bind. Many parameters share a type (four TextInputEditTexts, five
   * TextInputLayouts, two ConstraintLayouts), so a swapped argument would still compile; keep the
   * order matched to the call at the end of bind.
   */
  private FragmentRegistrationAboutYourselfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutYourselfParent, @NonNull MaterialButton buttonNext,
      @NonNull ConstraintLayout container, @NonNull Group content,
      @NonNull TextInputEditText editTextDateOfBirth, @NonNull TextInputEditText editTextMail,
      @NonNull TextInputEditText editTextName, @NonNull AppCompatEditText editTextPhone,
      @NonNull TextInputEditText editTextSurname, @NonNull TextView labelTellAboutYourself,
      @NonNull FrameLayout phoneOrMailField, @NonNull ProgressBar progress,
      @NonNull TextInputLayout textInputDateOfBirth, @NonNull TextInputLayout textInputMail,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputPhone,
      @NonNull TextInputLayout textInputSurname) {
    this.rootView = rootView;
    this.aboutYourselfParent = aboutYourselfParent;
    this.buttonNext = buttonNext;
    this.container = container;
    this.content = content;
    this.editTextDateOfBirth = editTextDateOfBirth;
    this.editTextMail = editTextMail;
    this.editTextName = editTextName;
    this.editTextPhone = editTextPhone;
    this.editTextSurname = editTextSurname;
    this.labelTellAboutYourself = labelTellAboutYourself;
    this.phoneOrMailField = phoneOrMailField;
    this.progress = progress;
    this.textInputDateOfBirth = textInputDateOfBirth;
    this.textInputMail = textInputMail;
    this.textInputName = textInputName;
    this.textInputPhone = textInputPhone;
    this.textInputSurname = textInputSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAboutYourselfBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes cannot be turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAboutYourselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent is used only to resolve the root's layout params, and
    // the addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_registration_about_yourself, parent, false);
    // Passing true with a null parent fails at addView, so true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAboutYourselfBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException at
    // once and never reaches the missing-id message.
    ConstraintLayout aboutYourselfParent = (ConstraintLayout) rootView;
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found;
    // with button_next present and container absent, the message names container.
    missingId: {
      id = R.id.button_next;
      MaterialButton buttonNext = (MaterialButton) rootView.findViewById(id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      Group content = (Group) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editText_date_of_birth;
      TextInputEditText editTextDateOfBirth = (TextInputEditText) rootView.findViewById(id);
      if (editTextDateOfBirth == null) {
        break missingId;
      }

      id = R.id.editText_mail;
      TextInputEditText editTextMail = (TextInputEditText) rootView.findViewById(id);
      if (editTextMail == null) {
        break missingId;
      }

      id = R.id.editText_name;
      TextInputEditText editTextName = (TextInputEditText) rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      // Type checks come from the casts: a missing id breaks out of the block, but a wrong element
      // type throws ClassCastException here instead.
      id = R.id.editText_phone;
      AppCompatEditText editTextPhone = (AppCompatEditText) rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.editText_surname;
      TextInputEditText editTextSurname = (TextInputEditText) rootView.findViewById(id);
      if (editTextSurname == null) {
        break missingId;
      }

      id = R.id.label_tell_about_yourself;
      TextView labelTellAboutYourself = (TextView) rootView.findViewById(id);
      if (labelTellAboutYourself == null) {
        break missingId;
      }

      id = R.id.phone_or_mail_field;
      FrameLayout phoneOrMailField = (FrameLayout) rootView.findViewById(id);
      if (phoneOrMailField == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textInput_date_of_birth;
      TextInputLayout textInputDateOfBirth = (TextInputLayout) rootView.findViewById(id);
      if (textInputDateOfBirth == null) {
        break missingId;
      }

      id = R.id.textInput_mail;
      TextInputLayout textInputMail = (TextInputLayout) rootView.findViewById(id);
      if (textInputMail == null) {
        break missingId;
      }

      id = R.id.textInput_name;
      TextInputLayout textInputName = (TextInputLayout) rootView.findViewById(id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.textInput_phone;
      TextInputLayout textInputPhone = (TextInputLayout) rootView.findViewById(id);
      if (textInputPhone == null) {
        break missingId;
      }

      id = R.id.textInput_surname;
      TextInputLayout textInputSurname = (TextInputLayout) rootView.findViewById(id);
      if (textInputSurname == null) {
        break missingId;
      }

      // The root is passed both as rootView and as aboutYourselfParent, so the two fields alias
      // one view.
      return new FragmentRegistrationAboutYourselfBinding((ConstraintLayout) rootView,
          aboutYourselfParent, buttonNext, container, content, editTextDateOfBirth, editTextMail,
          editTextName, editTextPhone, editTextSurname, labelTellAboutYourself, phoneOrMailField,
          progress, textInputDateOfBirth, textInputMail, textInputName, textInputPhone,
          textInputSurname);
    }
    // Reached only after a break; getResourceName turns the stored id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
