// Stand-in for the SurveyMonkey SDK (served by no registry): told how a survey ended.
package com.surveymonkey.surveymonkeyandroidsdk;

import androidx.annotation.Nullable;
import com.surveymonkey.surveymonkeyandroidsdk.utils.SMError;
import org.json.JSONObject;

public interface SMFeedbackFragmentListener {
    void onFetchRespondentSuccess(@Nullable JSONObject respondent);

    void onFetchRespondentFailure(@Nullable SMError error);
}
