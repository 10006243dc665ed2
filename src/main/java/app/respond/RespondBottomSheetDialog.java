/*
 * Bottom-sheet dialog that shows actions for a single job response, with all of its setup done in
 * the constructor. It inflates a layout and looks up six text views, throwing NullPointerException
 * with the resource name if any is missing. It then fills in the vacancy name and a
 * blacklist-dependent label, hides one action unless the response status is Invited, and attaches
 * click listeners that each receive the dialog and an integer. The six callbacks are only stored
 * in public fields here.
 */
package app.respond;

import app.dispatch.ClickDispatcher2;
import app.dispatch.ClickDispatcher3;
import app.dispatch.ClickDispatcher4;
import app.ui.bindings.ClickDispatcher;

import common.ClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import callbacks.Callback0;

import com.google.android.gms.internal.measurement.ErrorReporter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import core.VoidValue;

import ru.melrivel.app2.components.models.response.DataRespond;
import ru.melrivel.app2.components.models.response.DataResponseVacancy;

public final class RespondBottomSheetDialog extends BottomSheetDialog {
    /**
     * May be null; every read below checks for that before going further.
     */
    public final DataRespond respond;
    public final Callback0<VoidValue> onReplyClick;
    public final Callback0<VoidValue> onCallClick;
    public final Callback0<VoidValue> onEmailClick;
    public final Callback0<VoidValue> onShareClick;
    public final Callback0<VoidValue> onHideClick;
    public final Callback0<VoidValue> onReportClick;

    /**
     * A null respond is handled throughout: it gives a null vacancy name, the non-blacklisted
     * label and a hidden call view.
     */
    public RespondBottomSheetDialog(Context context, DataRespond respond, Callback0<VoidValue> onReplyClick, Callback0<VoidValue> onCallClick, Callback0<VoidValue> onEmailClick, Callback0<VoidValue> onShareClick, Callback0<VoidValue> onHideClick, Callback0<VoidValue> onReportClick) {
        super(context, 2132083010);
        this.respond = respond;
        this.onReplyClick = onReplyClick;
        this.onCallClick = onCallClick;
        this.onEmailClick = onEmailClick;
        this.onShareClick = onShareClick;
        this.onHideClick = onHideClick;
        this.onReportClick = onReportClick;

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and without attaching; the root is later cast and becomes the
        // dialog content.
        View view = layoutInflater.inflate(2131558503, null, false);

        // missingId is reassigned before each lookup, so when any check fails, the one shared
        // throw after the nested blocks reports the ID of the view that was not found.
        int missingId = 2131363381;
        AppCompatTextView statusTextView = (AppCompatTextView) ErrorReporter.findChildView(missingId, view);
        if (statusTextView == null) {
            String viewId = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(viewId));
        }

        missingId = 2131363403;
        AppCompatTextView emailTextView = (AppCompatTextView) ErrorReporter.findChildView(missingId, view);
        // The remaining lookups are nested. Reaching the innermost block means all six views
        // exist, and any failure falls through to the shared throw.
        if (emailTextView != null) {

            missingId = 2131363411;
            AppCompatTextView callTextView = (AppCompatTextView) ErrorReporter.findChildView(missingId, view);
            if (callTextView != null) {

                missingId = 2131363505;
                AppCompatTextView hideTextView = (AppCompatTextView) ErrorReporter.findChildView(missingId, view);
                if (hideTextView != null) {

                    missingId = 2131363553;
                    AppCompatTextView vacancyNameTextView = (AppCompatTextView) ErrorReporter.findChildView(missingId, view);
                    if (vacancyNameTextView != null) {

                        missingId = 2131363556;
                        AppCompatTextView reportTextView = (AppCompatTextView) ErrorReporter.findChildView(missingId, view);
                        if (reportTextView != null) {
                            // The root of the inflated layout must be a LinearLayout, or this cast
                            // throws ClassCastException.
                            LinearLayout linearLayout = (LinearLayout) view;

                            // Reads customPosition only when both respond and its vacancy are
                            // non-null; otherwise setText receives null.
                            String vacancyName = respond != null && respond.vacancy != null
                                    ? respond.vacancy.customPosition
                                    : null;
                            vacancyNameTextView.setText(vacancyName);

                            boolean inBlacklist = false;
                            DataResponseVacancy vacancy = respond != null
                                    ? respond.vacancy
                                    : null;

                            // A missing vacancy or company counts as not blacklisted.
                            if (vacancy != null
                                    && vacancy.company != null
                                    && vacancy.company.isInBlacklist) {
                                inBlacklist = true;
                            }
                            // The label on the first view found is one of two string resources,
                            // picked by the blacklist flag.
                            int hideStringRes = inBlacklist
                                    ? 2132018283
                                    : 2132017579;
                            statusTextView.setText(hideStringRes);

                            // b is passed to the report listener and then reused as the call
                            // view's visibility value. Order matters here: reassigning b before
                            // the visibility check would change that value as well.
                            int b = 8;
                            reportTextView.setOnClickListener(new ClickListener(this, b));

                            // Example: status Invited gives 0, so the call view shows. Any other
                            // status, or a null respond, gives 8.
                            int callVisibility = (respond != null ? respond.status : null) != DataRespond.Status.Invited
                                    ? b // GONE
                                    : 0; // VISIBLE
                            callTextView.setVisibility(callVisibility);

                            // The call listener gets a literal 4, so it does not depend on b's
                            // current value.
                            callTextView.setOnClickListener(new ClickDispatcher(this, 4));

                            b = 10;
                            hideTextView.setOnClickListener(new ClickDispatcher2(this, b));

                            b = 9;
                            emailTextView.setOnClickListener(new ClickDispatcher3(this, b));

                            b = 7;
                            statusTextView.setOnClickListener(new ClickDispatcher4(this, b));

                            // Content is set only after every view is bound; the return skips the
                            // shared throw below.
                            this.setContentView(linearLayout);
                            return;
                        }
                    }
                }
            }
        }

        String viewId = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(viewId));
    }
}
