/*
 * Immutable value of three boolean flags, isViewRating, isViewComment and isViewUser, which are
 * compared, hashed and printed field by field.
 */
package app.company3;

import app.text.font.NavArgsHelper;

import text.BooleanAppender;

public final class CompanyRatingSetting {

    public final boolean isViewRating;

    public final boolean isViewComment;

    public final boolean isViewUser;

    public CompanyRatingSetting(boolean isViewRating, boolean isViewComment, boolean isViewUser) {
        this.isViewRating = isViewRating;
        this.isViewComment = isViewComment;
        this.isViewUser = isViewUser;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyRatingSetting)) {
            return false;
        }
        CompanyRatingSetting companyRatingSetting = (CompanyRatingSetting) obj;
        if (this.isViewRating != companyRatingSetting.isViewRating) {
            return false;
        }
        if (this.isViewComment != companyRatingSetting.isViewComment) {
            return false;
        }
        if (this.isViewUser != companyRatingSetting.isViewUser) {
            return false;
        }
        return true;
    }

    /**
     * The hash starts from Boolean.hashCode(isViewRating) times 31, which
     * NavArgsHelper.combineHash folds with 31 and isViewComment; Boolean.hashCode(isViewUser) is
     * added last. With isViewRating true, the first argument is 1231 * 31 = 38161. Objects that
     * are equal share all three flags, so they get equal hashes.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.isViewUser) + NavArgsHelper.combineHash(Boolean.hashCode(this.isViewRating) * 31, 31, this.isViewComment);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CompanyRatingSetting(isViewRating=");
        builder.append(this.isViewRating);
        builder.append(", isViewComment=");
        builder.append(this.isViewComment);
        builder.append(", isViewUser=");
        // BooleanAppender.append adds the last flag and the closing text, and its result is
        // returned as the string.
        return BooleanAppender.append(builder, this.isViewUser, ")");
    }
}
