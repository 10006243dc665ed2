/*
 * Binds R.layout.item_skills_chip, whose root is a single Material Chip. bind checks the root for
 * null and casts it, and both fields then point at that Chip.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.melrivel.app2.R;

public final class ItemSkillsChipBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip skillEditCv;

  public ItemSkillsChipBinding(@NonNull Chip rootView, @NonNull Chip skillEditCv) {
    this.rootView = rootView;
    this.skillEditCv = skillEditCv;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillsChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillsChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skills_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillsChipBinding bind(@NonNull View rootView) {
    // The layout has no child to look up, so a null root is the only case reported by
    // NullPointerException; a root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Chip skillEditCv = (Chip) rootView;

    return new ItemSkillsChipBinding((Chip) rootView, skillEditCv);
  }
}
