/*
 * Navigation arguments for the filling-motivation dialog, holding a single resume id. A Bundle
 * without the key, or the no-argument constructor, gives id 0, and equals, hashCode and toString
 * all use only that id.
 */
package app.resume.args2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ResumeFillingMotivationDialogArgs implements NavArgs {

    public final int resumeId;

    public ResumeFillingMotivationDialogArgs() {
        this(0);
    }

    public static final ResumeFillingMotivationDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ResumeFillingMotivationDialogArgs.class.getClassLoader());
        // The key check makes the 0 fallback explicit; an id stored as 0 and a missing key cannot
        // be told apart afterwards.
        int resumeId = bundle.containsKey("resumeId") ? bundle.getInt("resumeId") : 0;
        return new ResumeFillingMotivationDialogArgs(resumeId);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResumeFillingMotivationDialogArgs)) {
            return false;
        }
        ResumeFillingMotivationDialogArgs args = (ResumeFillingMotivationDialogArgs) o;
        return resumeId == args.resumeId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(resumeId);
    }

    @Override
    public final String toString() {
        return "ResumeFillingMotivationDialogArgs(resumeId=" + resumeId + ")";
    }

    public ResumeFillingMotivationDialogArgs(int resumeId) {
        this.resumeId = resumeId;
    }
}
