/*
 * Binds the layout_rate_response layout, whose root is a TextInputLayout wrapping a
 * TextInputEditText. bind finds the edit field by id, throwing with its resource name if it is
 * absent, and exposes the root twice: through getRoot and as tillRateMessage. The inflate
 * overloads inflate the layout and pass it through bind, so every instance has passed that check.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrivel.app2.R;

public final class LayoutRateResponseBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText fieldRateMessage;

  /**
   * The layout root itself, not a looked-up child; bind casts rootView to fill it.
   */
  @NonNull
  public final TextInputLayout tillRateMessage;

  private LayoutRateResponseBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText fieldRateMessage, @NonNull TextInputLayout tillRateMessage) {
    this.rootView = rootView;
    this.fieldRateMessage = fieldRateMessage;
    this.tillRateMessage = tillRateMessage;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rate_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateResponseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.field_rate_message;
      // The only id lookup; if it finds nothing, the break leaves id at R.id.field_rate_message
      // and the exception names it.
      TextInputEditText fieldRateMessage = rootView.findViewById(id);
      if (fieldRateMessage == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing field is reported first; a root that is not a
      // TextInputLayout throws ClassCastException here even when the field was found.
      TextInputLayout tillRateMessage = (TextInputLayout) rootView;

      return new LayoutRateResponseBinding((TextInputLayout) rootView, fieldRateMessage,
          tillRateMessage);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
