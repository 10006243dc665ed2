package app.quickfilter2;

import filter2.FilterItemContract;

/**
 * Переключатель признаков в быстрых фильтрах поиска.
 */
public interface QuickFilterToggle extends FilterItemContract<Boolean> {
    void onFilterItemUpdated(boolean isEnabled);
}
