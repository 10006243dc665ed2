/*
 * Binds the company header row by looking up its logo, name and vacancy count views under a
 * LinearLayout root, so adapter code can set them through fields instead of repeated lookups; a
 * layout without one of them fails as soon as it is bound.
 */
package companyui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.melrivel.app2.R;

/**
 * View binding of R.layout.item_company: the company header of the similar vacancies list.
 */
public final class ItemCompanyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView vacancies;

    private ItemCompanyBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView vacancies) {
        this.rootView = rootView;
        this.logo = logo;
        this.name = name;
        this.vacancies = vacancies;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCompanyBinding bind(@NonNull View rootView) {
        // Each lookup goes through Objects.requireNonNull, so a layout without one of the three
        // ids throws a NullPointerException naming that id before any binding is built.
        ImageView logo = Objects.requireNonNull(rootView.findViewById(R.id.logo), "Missing required view with ID: logo");
        TextView name = Objects.requireNonNull(rootView.findViewById(R.id.name), "Missing required view with ID: name");
        TextView vacancies = Objects.requireNonNull(rootView.findViewById(R.id.vacancies), "Missing required view with ID: vacancies");
        // The cast requires the passed view to be the layout's root LinearLayout; any other root
        // type throws ClassCastException here.
        return new ItemCompanyBinding((LinearLayout) rootView, logo, name, vacancies);
    }
}
