package app.feature.retry;

import navigation.NavigationController;

/**
 * The offer-branches flow's router: the industry list, an industry's branches, the saved result
 * with its title and description, and back out of the flow.
 */
public interface IndustrySelector extends NavigationController {

	void openIndustries();

	void openIndustrySelection(String title, String description);

	void openIndustryCategory(int industryId);

	void backToProfile();
}
