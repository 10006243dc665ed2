/*
 * Binds the item_radio_button layout, a LinearLayout root, to its single MaterialRadioButton
 * child. Both inflate overloads end in bind, which looks the button up by id. It returns the
 * binding, or throws a NullPointerException naming that id when the button is absent.
 */
package ru.melrivel.app2.components.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ru.melrivel.app2.components.ui.R;

/**
 * Use the {@link #inflate} method to create an instance of this class instead of calling
 * {@link #ItemRadioButtonBinding} directly.
 */
public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton rbItem;

  public ItemRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton rbItem) {
    this.rootView = rootView;
    this.rbItem = rbItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root. Attaching is done
    // by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbItem;
      MaterialRadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new ItemRadioButtonBinding((LinearLayout) rootView, rbItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
