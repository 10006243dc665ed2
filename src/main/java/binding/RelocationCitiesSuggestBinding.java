/*
 * Turns a view tree into a holder with typed references to its root and seven child views. Both
 * inflate methods build the tree from relocation_cities_suggest and pass its root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only after every lookup has
 * succeeded. Each field is final and set once in the constructor, so one instance stays tied to
 * one view tree.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binding of relocation_cities_suggest: the search field, its empty text and progress, the list of
 * suggestions or chosen cities, the loading overlay and the apply button of
 * RelocationCitiesSuggestFragment.
 */
public final class RelocationCitiesSuggestBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns
     * it; a root of any other type fails with ClassCastException during construction.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final AppCompatTextView tvSearchSuggestEmpty;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final Button button;

    private RelocationCitiesSuggestBinding(@NonNull LinearLayout root, @NonNull EditText etSearch, @NonNull AppCompatTextView tvSearchSuggestEmpty, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContent, @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout clContent, @NonNull Button button) {
        this.root = root;
        this.etSearch = etSearch;
        this.tvSearchSuggestEmpty = tvSearchSuggestEmpty;
        this.progressBar = progressBar;
        this.rvContent = rvContent;
        this.pbLoading = pbLoading;
        this.clContent = clContent;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelocationCitiesSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes from the XML have no container to
        // resolve against, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelocationCitiesSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root; the
        // attach argument is false here, and attaching happens by hand below.
        View view = inflater.inflate(R.layout.relocation_cities_suggest, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RelocationCitiesSuggestBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup just tried, so when a lookup fails, the exception
        // below names exactly that view.
        int id = R.id.etSearch;
        EditText etSearch = ViewBindings.findChildViewById(rootView, id);
        if (etSearch != null) {
            id = R.id.tvSearchSuggestEmpty;
            AppCompatTextView tvSearchSuggestEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvSearchSuggestEmpty != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.rvContent;
                    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
                    if (rvContent != null) {
                        id = R.id.pbLoading;
                        ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
                        if (pbLoading != null) {
                            id = R.id.clContent;
                            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
                            if (clContent != null) {
                                id = R.id.button;
                                Button button = ViewBindings.findChildViewById(rootView, id);
                                if (button != null) {
                                    // Reached only when all seven lookups returned a non-null
                                    // view.
                                    return new RelocationCitiesSuggestBinding((LinearLayout) rootView, etSearch, tvSearchSuggestEmpty, progressBar, rvContent, pbLoading, clContent, button);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if etSearch and tvSearchSuggestEmpty are found but progressBar is not, id is
        // still R.id.progressBar, and getResourceName turns it into the full package:type/name
        // string used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
