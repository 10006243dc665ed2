/*
 * Declares the navigation calls the work-experience form can make: open a comment editor or a
 * company, position or city suggester, each with an optional starting value.
 */
package ru.melrivel.app2.shared.resume.navigation;

import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator;

public interface ExperienceCoordinator extends BaseCoordinator {

	void openComment(@Nullable String comment);

	void openCompanySuggester(@Nullable String defaultValue);

	void openPositionSuggester(@Nullable String defaultValue);

	void openCitySuggester(@Nullable String defaultValue);
}
