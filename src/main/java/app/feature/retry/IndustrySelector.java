package app.feature.retry;

import navigation.NavigationController;

/**
 * Progress is shown and hidden through separate calls; nothing in this contract pairs them.
 */
public interface IndustrySelector extends NavigationController {

	void showProgress();

	void showErrorCode(int errorMessageId);

	void showDialog(String title, String message);

	void hideProgress();
}
