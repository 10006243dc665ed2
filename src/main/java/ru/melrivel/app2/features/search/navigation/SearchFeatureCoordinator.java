/*
 * Navigation contract for the search feature that adds a move to search results on top of the base
 * coordinator.
 */
package ru.melrivel.app2.features.search.navigation;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface SearchFeatureCoordinator extends BaseCoordinator {

    /**
     * Показать результаты поиска.
     */
    void showSearchResult();
}
