/*
 * Contract for a navigable company-rating view: it exposes rating state and an event stream,
 * reacts to retry, shows content and opens one category's rating by id.
 */
package app.company4;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.components.models.company.CompanyRatingCategory;

import navigation.Navigable;

public interface RatingView extends Navigable {

    LiveData getRatingState();

    MutableLiveData getRatingEvents();

    void onRetry();

    void showContent();

    void showCategoryRating(CompanyRatingCategory category, int id);
}
