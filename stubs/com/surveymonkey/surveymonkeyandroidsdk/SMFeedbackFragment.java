// Stand-in for the SurveyMonkey SDK (served by no registry): shows no survey and tells the host activity that the survey could not be taken.
package com.surveymonkey.surveymonkeyandroidsdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.surveymonkey.surveymonkeyandroidsdk.utils.SMError;

public class SMFeedbackFragment extends Fragment {
    public static final String TAG = "SMFeedbackFragment";

    private boolean reported;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (reported) return;
        reported = true;
        if (getActivity() instanceof SMFeedbackFragmentListener) {
            ((SMFeedbackFragmentListener) getActivity())
                    .onFetchRespondentFailure(new SMError("Surveys are not available in this build"));
        }
    }
}
