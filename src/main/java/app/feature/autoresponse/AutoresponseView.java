/*
 * Navigation-capable view contract that shows a vacancy search result, or autoresponse resume data
 * along with a boolean flag.
 */
package app.feature.autoresponse;

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData;

import navigation.NavigationController;

import app.search.model.ResultData;
import app.places.ShowVacancyData;

public interface AutoresponseView extends NavigationController {

  void showResult(ResultData<ShowVacancyData> data);

  void showAutoresponse(boolean isBlue, AutoresponseResumeData data);
}
