/*
 * View contract for a subscription screen: progress, error, close, showing a DataSubscription,
 * showing a message for a vacancy, and selecting a tab.
 */
package app.subscription;

import ru.melrivel.app2.components.models.subscription.DataSubscription;

import app.places.ShowVacancyData;

public interface SubscriptionView {

    void showProgress();

    void showError();

    void close();

    void showSubscription(DataSubscription dataSubscription);

    void showMessage(ShowVacancyData vacancy, String text);

    void setTabPosition(int tabPosition);
}
