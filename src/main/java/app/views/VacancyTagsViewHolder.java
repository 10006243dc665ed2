/*
 * View binding for a pair of vacancy tag views. The first tag serves as the root.
 */
package app.views;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import ru.melrivel.app2.components.ui.view.VacancyTagView;

public final class VacancyTagsViewHolder implements ViewBinding {

    public final VacancyTagView firstTag;

    public final VacancyTagView secondTag;

    public VacancyTagsViewHolder(VacancyTagView firstTag, VacancyTagView secondTag) {
        this.firstTag = firstTag;
        this.secondTag = secondTag;
    }

    @Override
    public final View getRoot() {
        // The root is firstTag itself, so secondTag is reachable only through its field.
        return firstTag;
    }
}
