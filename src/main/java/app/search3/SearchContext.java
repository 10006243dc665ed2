package app.search3;

import ru.melrivel.app2.features.resume.create.ui.position.ExperienceClickListener;

public final class SearchContext {
    /**
     * Source that started this search context.
     */
    public final ExperienceClickListener source;

    public SearchContext(final ExperienceClickListener source) {
        this.source = source;
    }
}
