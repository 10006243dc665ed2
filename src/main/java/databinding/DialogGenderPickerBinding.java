/*
 * Binds the gender sheet's views: inflate builds dialog_gender_picker, optionally attaches it and
 * passes the root to bind, which looks up the close button, the radio group and both radio buttons
 * in that order. The first lookup that finds nothing stops the search and throws a
 * NullPointerException naming that view's resource, so a binding is only returned with all four
 * views present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binding of the resume form's gender sheet (dialog_gender_picker): the radio group with its two
 * choices, which ResumeGeneralInfoFragment checks and reads by their ids, and the close button.
 */
public final class DialogGenderPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final AppCompatImageView btnClose;
  @NonNull
  public final RadioGroup rgGender;
  @NonNull
  public final AppCompatRadioButton rbFemale;
  @NonNull
  public final AppCompatRadioButton rbMale;

  private DialogGenderPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull RadioGroup rgGender, @NonNull AppCompatRadioButton rbFemale, @NonNull AppCompatRadioButton rbMale) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rgGender = rgGender;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root is not attached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender_picker, parent, false);
    // parent is only touched when attachToParent is true; passing true with a null parent throws
    // in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      // The radio button ids are kept in id like the others, so a missing button is reported by
      // its resource name in the throw below.
      id = 2131362914;
      AppCompatRadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = 2131362916;
      AppCompatRadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; bind on any other root type throws
      // ClassCastException after the children are found.
      return new DialogGenderPickerBinding((ConstraintLayout) rootView, btnClose, rgGender, rbFemale, rbMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
