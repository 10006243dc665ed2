/*
 * Binds the include_cv_skills_fields layout: a LinearLayout root, also exposed as skillsLayout,
 * with one RecyclerView and two separator views found by id. inflate creates the tree and calls
 * bind, which either returns a binding with every field set or throws a NullPointerException
 * naming the first missing id.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.R;

public final class IncludeCvSkillsFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSkills;

  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final LinearLayout skillsLayout;

  /**
   * rootView and skillsLayout refer to the same LinearLayout object.
   */
  private IncludeCvSkillsFieldsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewSkills, @NonNull View separatorOne,
      @NonNull View separatorTwo, @NonNull LinearLayout skillsLayout) {
    this.rootView = rootView;
    this.recyclerViewSkills = recyclerViewSkills;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.skillsLayout = skillsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCvSkillsFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCvSkillsFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but kept detached; if attachToParent is true and parent
    // is null, addView fails.
    View root = inflater.inflate(R.layout.include_cv_skills_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCvSkillsFieldsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The three lookups run in the order recyclerView_skills, separator_one, separator_two, so
      // only the first absent one is reported.
      id = R.id.recyclerView_skills;
      RecyclerView recyclerViewSkills = rootView.findViewById(id);
      if (recyclerViewSkills == null) {
        break missingId;
      }

      id = R.id.separator_one;
      View separatorOne = rootView.findViewById(id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = rootView.findViewById(id);
      if (separatorTwo == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A tree that both lacks a child and has a
      // root that is not a LinearLayout therefore reports the missing id rather than a
      // ClassCastException.
      LinearLayout skillsLayout = (LinearLayout) rootView;

      return new IncludeCvSkillsFieldsBinding((LinearLayout) rootView, recyclerViewSkills,
          separatorOne, separatorTwo, skillsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
