/*
 * Binds the foreign_language_item layout: a ConstraintLayout root holding a MaterialCheckBox and
 * two text views, one for the language name and one for its level. Both inflate overloads funnel
 * into bind, which checks the three children in a fixed order and throws on the first absent one.
 * A fresh binding therefore holds non-null references to one tree.
 */
package ru.melrivel.app2.features.resume.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melrivel.app2.features.resume.create.R;

public final class ForeignLanguageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbLanguageCheckBox;

  @NonNull
  public final AppCompatTextView tvLanguageLevel;

  @NonNull
  public final AppCompatTextView tvLanguageName;

  public ForeignLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbLanguageCheckBox,
      @NonNull AppCompatTextView tvLanguageLevel, @NonNull AppCompatTextView tvLanguageName) {
    this.rootView = rootView;
    this.cbLanguageCheckBox = cbLanguageCheckBox;
    this.tvLanguageLevel = tvLanguageLevel;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForeignLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeignLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; with a parent and attachToParent true, it is added
    // as that parent's last child before binding.
    View root = inflater.inflate(R.layout.foreign_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeignLanguageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is checkbox, then level, then name. id always holds the id most recently tried,
    // so the exception names the view that stopped the chain.
    missingId: {
      id = R.id.cbLanguageCheckBox;
      MaterialCheckBox cbLanguageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbLanguageCheckBox == null) {
        break missingId;
      }

      id = R.id.tvLanguageLevel;
      AppCompatTextView tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      AppCompatTextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new ForeignLanguageItemBinding((ConstraintLayout) rootView, cbLanguageCheckBox,
          tvLanguageLevel, tvLanguageName);
    }
    // getResourceName renders the id as package:type/entry, which is more readable in a crash log
    // than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
