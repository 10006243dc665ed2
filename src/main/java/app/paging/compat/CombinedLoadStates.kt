/*
 * Holds the refresh, prepend and append load states together with the source and optional mediator
 * states, and gives the holder value semantics: two instances are equal, hash alike and print
 * alike exactly when all five fields match.
 */
package app.paging.compat

import androidx.paging.q_2
import androidx.paging.r_2

public class CombinedLoadStates(
    public val refresh: q_2,
    public val prepend: q_2,
    public val append: q_2,
    public val source: r_2,
    public val mediator: r_2?
) {
    /**
     * The exact runtime class check, rather than an is check, means a subclass instance never
     * equals a plain CombinedLoadStates, even when every field matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as CombinedLoadStates
        if (refresh != other.refresh) {
            return false
        }
        if (prepend != other.prepend) {
            return false
        }
        if (append != other.append) {
            return false
        }
        if (source != other.source) {
            return false
        }
        if (mediator != other.mediator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        result = 31 * result + prepend.hashCode()
        result = 31 * result + append.hashCode()
        result = 31 * result + source.hashCode()
        // A null mediator contributes 0, so it hashes the same as a mediator whose own hashCode is
        // 0.
        result = 31 * result + (mediator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=" + refresh + ", prepend=" + prepend + ", append=" + append +
            ", source=" + source + ", mediator=" + mediator + ")"
    }
}
