package app.search3;

import ru.melrivel.app2.features.resume.create.ui.position.ExperienceClickListener;

public final class SearchState {

    /**
     * Source the search state refers to.
     */
    public final ExperienceClickListener source;

    public SearchState(final ExperienceClickListener source) {
        this.source = source;
    }
}
