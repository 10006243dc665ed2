/*
 * Static helpers that call View methods for autofill ids and content capture, each wrapped in its
 * own nested class. Only getAutofillId checks the API level itself: it returns the view's id
 * inside a NotificationParams2 on API 26 and above, and null below.
 */
package app.compat.contentcapture;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import app.notification2.NotificationParams2;

public final class ContentCaptureCompat {
    public static NotificationParams2 getAutofillId(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId autoId = AutofillIdGetterImpl.getAutofillId(view);
            return new NotificationParams2(autoId);
        }
        return null;
    }

    /**
     * Neither this helper nor the other nested helpers check the version, so callers must gate
     * them by API level.
     */
    public static final class ImportantForContentCaptureCompatImpl {
        public static void setImportantForContentCapture(View view, int mode) {
            view.setImportantForContentCapture(mode);
        }
    }

    public static final class ContentCaptureSessionGetterImpl {
        public static ContentCaptureSession getContentCaptureSession(View view) {
            ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
            return contentCaptureSession;
        }
    }

    public static final class AutofillIdGetterImpl {
        public static AutofillId getAutofillId(View view) {
            AutofillId autofillId = view.getAutofillId();
            return autofillId;
        }
    }
}
