/*
 * Typed navigation argument carrying a resume id: fromBundle reads it from a Bundle, and the value
 * methods compare, hash and print that single int.
 */
package app.profession;

import navargs.NavArgsHelper;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import text.IntAppender;

public final class ProfessionalAreasFragmentArgs implements NavArgs {

    public final int resumeId;

    public ProfessionalAreasFragmentArgs(
        int resumeId
    ) {
        this.resumeId = resumeId;
    }

    public static ProfessionalAreasFragmentArgs fromBundle(
        Bundle bundle
    ) {
        // Without a resumeId entry the method throws, since the argument has no default value;
        // otherwise getInt reads it.
        if (!NavArgsHelper.prepareAndContains(
            bundle,
            "bundle",
            ProfessionalAreasFragmentArgs.class,
            "resumeId"
        )) {
            throw new IllegalArgumentException("Required argument \"resumeId\" is missing and does not have an android:defaultValue");
        } else {
            int resumeId = bundle.getInt("resumeId");
            return new ProfessionalAreasFragmentArgs(resumeId);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof ProfessionalAreasFragmentArgs other)) {
            return false;
        } else {
            return this.resumeId == other.resumeId;
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so resumeId 42 hashes to 42.
        return Integer.hashCode(this.resumeId);
    }

    @Override
    public String toString() {
        // Builds the text through IntAppender from the prefix builder, the id and a closing
        // parenthesis.
        return IntAppender.append(
            new StringBuilder("ProfessionalAreasFragmentArgs(resumeId="),
            this.resumeId,
            ")"
        );
    }
}
