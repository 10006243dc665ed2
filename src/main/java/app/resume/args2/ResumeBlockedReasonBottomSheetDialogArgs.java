/*
 * Navigation arguments for a bottom sheet dialog, carrying one resume id that is 0 when no value
 * is given, whether the object is built with no arguments or read from a Bundle. Equality, hash
 * and text form depend only on that id.
 */
package app.resume.args2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ResumeBlockedReasonBottomSheetDialogArgs implements NavArgs {

    public final int resumeId;

    public ResumeBlockedReasonBottomSheetDialogArgs() {
        this(0);
    }

    public static final ResumeBlockedReasonBottomSheetDialogArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(ResumeBlockedReasonBottomSheetDialogArgs.class.getClassLoader());
        int resumeId = bundle.containsKey("resumeId") ? bundle.getInt("resumeId") : 0;
        return new ResumeBlockedReasonBottomSheetDialogArgs(resumeId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResumeBlockedReasonBottomSheetDialogArgs)) {
            return false;
        }
        ResumeBlockedReasonBottomSheetDialogArgs args = (ResumeBlockedReasonBottomSheetDialogArgs) o;
        return resumeId == args.resumeId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the id itself; for example, an id of 42 hashes to 42.
        return Integer.hashCode(resumeId);
    }

    @Override
    public final String toString() {
        return "ResumeBlockedReasonBottomSheetDialogArgs(resumeId=" + resumeId + ")";
    }

    public ResumeBlockedReasonBottomSheetDialogArgs(int resumeId) {
        this.resumeId = resumeId;
    }
}
