/*
 * Holds the company page header's five child views under its root, so header code sets the logo,
 * name, site link and both buttons through fields. inflate builds item_company_header and hands
 * its result to bind, which looks up each child by ID and throws when one is absent; getRoot
 * returns the view bind received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.melrivel.app2.R;
import ru.melrivel.app2.components.ui.view.ActionButton;

/**
 * Binding for the company page header (item_company_header): logo, name, site link, the vacancies button and the
 * subscribe button.
 */
public final class CompanyHeaderBinding implements ViewBinding {
    public final View root;
    public final ImageView companyLogoImageView;
    public final TextView companyNameTextView;
    public final TextView webUrlButton;
    public final Button vacanciesButton;
    public final ActionButton subscribeButton;

    public CompanyHeaderBinding(View root, ImageView companyLogoImageView, TextView companyNameTextView,
                                TextView webUrlButton, Button vacanciesButton, ActionButton subscribeButton) {
        this.root = root;
        this.companyLogoImageView = companyLogoImageView;
        this.companyNameTextView = companyNameTextView;
        this.webUrlButton = webUrlButton;
        this.vacanciesButton = vacanciesButton;
        this.subscribeButton = subscribeButton;
    }

    /**
     * attachToParent goes straight to LayoutInflater.inflate; with true that call returns the
     * parent rather than the header's own top view, so bind, and later getRoot, work on the
     * parent.
     */
    public static CompanyHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_company_header, parent, attachToParent);
        return bind(root);
    }

    /**
     * Looks up each child by ID in turn; the first missing one is named in the error.
     */
    public static CompanyHeaderBinding bind(View view) {
        // Each ID is stored in id before its lookup, so the failure message names the first
        // missing child; e.g. with logo, name and site link found but no vacanciesButton, the
        // message names vacanciesButton and subscribeButton is never sought.
        int id = R.id.companyLogoImageView;
        ImageView companyLogoImageView = ViewBindings.findChildViewById(view, id);
        if (companyLogoImageView != null) {
            id = R.id.companyNameTextView;
            TextView companyNameTextView = ViewBindings.findChildViewById(view, id);
            if (companyNameTextView != null) {
                id = R.id.webUrlButton;
                TextView webUrlButton = ViewBindings.findChildViewById(view, id);
                if (webUrlButton != null) {
                    id = R.id.vacanciesButton;
                    Button vacanciesButton = ViewBindings.findChildViewById(view, id);
                    if (vacanciesButton != null) {
                        id = R.id.subscribeButton;
                        // The lookup result is assigned to the app's ActionButton type, so the
                        // view with this ID must be that widget for the assignment to succeed.
                        ActionButton subscribeButton = ViewBindings.findChildViewById(view, id);
                        if (subscribeButton != null) {
                            return new CompanyHeaderBinding(view, companyLogoImageView, companyNameTextView, webUrlButton,
                                    vacanciesButton, subscribeButton);
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
