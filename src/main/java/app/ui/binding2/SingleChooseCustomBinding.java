/*
 * Binds the single-choice dialog's layout. inflate creates the view and hands it to bind, which
 * finds the five children by ID and casts the root to LinearLayout. getRoot returns that
 * LinearLayout, so callers need no cast. The constructor is private, so inflate and bind are the
 * only ways in.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * Binds R.layout.dialog_single_choose_custom: the title, the radio group of variants, the custom
 * variant's input field and the action button.
 */
public final class SingleChooseCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextInputLayout customVariantLayout;

  @NonNull
  public final TextInputEditText customVariantInput;

  @NonNull
  public final ActionButton actionButton;

  private SingleChooseCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RadioGroup radioGroup, @NonNull TextInputLayout customVariantLayout,
      @NonNull TextInputEditText customVariantInput, @NonNull ActionButton actionButton) {
    this.rootView = rootView;
    this.title = title;
    this.radioGroup = radioGroup;
    this.customVariantLayout = customVariantLayout;
    this.customVariantInput = customVariantInput;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChooseCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching and is added by hand only when asked. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_single_choose_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChooseCustomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the missing child,
    // so the single throw after the block reports whichever child was absent. Reaching the return
    // means all five were found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.customVariantLayout;
      TextInputLayout customVariantLayout = ViewBindings.findChildViewById(rootView, id);
      if (customVariantLayout == null) {
        break missingId;
      }

      id = R.id.customVariantInput;
      TextInputEditText customVariantInput = ViewBindings.findChildViewById(rootView, id);
      if (customVariantInput == null) {
        break missingId;
      }

      id = R.id.actionButton;
      ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and only after every
      // child was found.
      return new SingleChooseCustomBinding((LinearLayout) rootView, title, radioGroup,
          customVariantLayout, customVariantInput, actionButton);
    }
    // For example, with actionButton missing, id is R.id.actionButton here, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
