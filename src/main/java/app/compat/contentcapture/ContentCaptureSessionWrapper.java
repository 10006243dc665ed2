/*
 * Pairs a platform content capture session with the view it belongs to, and creates autofill ids
 * for virtual children of that view. The nested classes are thin static forwarders to
 * ContentCaptureSession and ViewStructure methods. They do no version checks of their own, so
 * callers must gate them by API level. Only createAutofillId checks the level, returning null
 * below API 29.
 */
package app.compat.contentcapture;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import app.notification2.NotificationParams2;

import java.util.List;
import java.util.Objects;

public final class ContentCaptureSessionWrapper {
    /**
     * Typed as Object and cast back to ContentCaptureSession only after the API 29 check in
     * createAutofillId.
     */
    public final Object session;

    public final View view;

    public ContentCaptureSessionWrapper(ContentCaptureSession session, View sourceView) {
        this.session = session;
        this.view = sourceView;
    }

    /**
     * Builds the child id from the view's own autofill id as parent plus virtualChildId. For
     * example, child 3 of the view gives the session's id for the pair of view id and 3.
     */
    public final AutofillId createAutofillId(long virtualChildId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession realSession = (ContentCaptureSession) session;
            NotificationParams2 holder = ContentCaptureCompat.getAutofillId(view);
            // getAutofillId returns a holder on every level from 26 up, so this only throws
            // NullPointerException if that holder is null.
            Objects.requireNonNull(holder);
            return ContentCaptureSessionCompatImpl.newAutofillId(realSession, (AutofillId) holder.payload, virtualChildId);
        }
        return null;
    }

    public static final class ViewStructureCompatImpl {
        public static Bundle getExtras(ViewStructure structure) {
            Bundle bundle = structure.getExtras();
            return bundle;
        }
    }

    public static final class ContentCaptureSessionCompatImpl {
        public static AutofillId newAutofillId(ContentCaptureSession session, AutofillId parentId, long virtualId) {
            AutofillId autofillId = session.newAutofillId(parentId, virtualId);
            return autofillId;
        }

        public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
            ViewStructure viewStructure = session.newViewStructure(view);
            return viewStructure;
        }

        public static ViewStructure newVirtualViewStructure(ContentCaptureSession session, AutofillId parentId, long virtualId) {
            ViewStructure viewStructure = session.newVirtualViewStructure(parentId, virtualId);
            return viewStructure;
        }

        public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure structure) {
            session.notifyViewAppeared(structure);
        }

        public static void notifyViewTextChanged(ContentCaptureSession session, AutofillId id, CharSequence text) {
            session.notifyViewTextChanged(id, text);
        }

        public static void notifyViewsDisappeared(ContentCaptureSession session, AutofillId parentId, long[] virtualIds) {
            session.notifyViewsDisappeared(parentId, virtualIds);
        }
    }

    public static final class ContentCaptureViewsCompatImpl {
        public static void notifyViewsAppeared(ContentCaptureSession session, List<ViewStructure> structures) {
            session.notifyViewsAppeared(structures);
        }
    }
}
