/*
 * A value pair of a name resource id and a resume destination, with equality, hashing and a text
 * form over both fields.
 */
package app.resume6;

import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination;

public final class ResumeRequiredField {

    public final int nameRes;
    public final ResumeDestination resumeDestination;

    public ResumeRequiredField(int nameRes, ResumeDestination resumeDestination) {
        this.nameRes = nameRes;
        this.resumeDestination = resumeDestination;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResumeRequiredField)) return false;
        ResumeRequiredField that = (ResumeRequiredField) o;
        if (nameRes != that.nameRes) return false;
        // Destinations are compared by identity with ==, not with equals.
        return resumeDestination == that.resumeDestination;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(nameRes);
        // Example: nameRes 7 gives 31 * 7 = 217, plus the destination's hash code.
        result = 31 * result + resumeDestination.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Example output: "ResumeRequiredField(nameRes=7, resumeDestination=" followed by the
        // destination's string and ")".
        return "ResumeRequiredField(" +
                "nameRes=" + nameRes +
                ", resumeDestination=" + resumeDestination +
                ")";
    }
}
