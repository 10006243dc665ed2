/*
 * Gathers the views of the specializations picker layout, all found under the LinearLayout root by
 * findViewById in a single step inside bind. No lookup is checked, so a missing id leaves its
 * field null instead of throwing. There is no inflate, so the caller supplies an already inflated
 * view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * The views of the resume's specializations picker (fragment_resume_specializations).
 */
public final class FragmentResumeSpecializationsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextInputEditText searchEditText;
    public final TextView infoLabelTextView;
    public final TextView contentOpenButton;
    public final RecyclerView contentRecyclerView;
    public final ActionButton submitActionButton;

    private FragmentResumeSpecializationsBinding(LinearLayout root, TextInputEditText searchEditText, TextView infoLabelTextView,
            TextView contentOpenButton, RecyclerView contentRecyclerView, ActionButton submitActionButton) {
        this.root = root;
        this.searchEditText = searchEditText;
        this.infoLabelTextView = infoLabelTextView;
        this.contentOpenButton = contentOpenButton;
        this.contentRecyclerView = contentRecyclerView;
        this.submitActionButton = submitActionButton;
    }

    public static FragmentResumeSpecializationsBinding bind(View view) {
        // Each generic findViewById result is cast to its constructor parameter's type, and the
        // argument order must match the constructor when fields change.
        return new FragmentResumeSpecializationsBinding((LinearLayout) view,
                view.findViewById(R.id.searchEditText), view.findViewById(R.id.infoLabelTextView),
                view.findViewById(R.id.contentOpenButton), view.findViewById(R.id.contentRecyclerView),
                view.findViewById(R.id.submitActionButton));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
