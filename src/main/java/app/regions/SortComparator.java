/*
 * A Comparator whose ordering is picked by a kind code given at construction. Kind 0 orders resume
 * specializations by id, kind 1 orders chat messages newest first, and any other value orders
 * charsets by priority. Each item is cast to the type for its kind, so mixing types throws
 * ClassCastException. Every branch compares through a null-aware helper.
 */
package app.regions;

import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Date;

import app.chat2.ChatMessageData;

import app.util.MiscHelpers;

import encoding.CharsetPriority;

import ru.melrivel.app2.components.models.resume.ResumeSpecialization;

public final class SortComparator implements Comparator {

    /**
     * Set once; compare switches on it on each call.
     */
    public final int sortKind;

    public SortComparator(final int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final int compare(final Object t, final Object t1) {
        switch (this.sortKind) {
            case 0: {
                return MiscHelpers.compareNullable(
                        ((ResumeSpecialization) t).id,
                        ((ResumeSpecialization) t1).id
                );
            }
            case 1: {
                // Newest messages first; a missing date counts as 0
                Date date = ((ChatMessageData) t).chatMessage.date;
                // Negating reverses the order: times 1000 and 2000 become -1000 and -2000, so the
                // later message sorts first.
                Long first = -(date != null ? date.getTime() : 0L);
                Date date1 = ((ChatMessageData) t1).chatMessage.date;
                return MiscHelpers.compareNullable(
                        first,
                        -(date1 != null ? date1.getTime() : 0L)
                );
            }
            // Every kind other than 0 or 1 ends up here.
            default: {
                return MiscHelpers.compareNullable(
                        CharsetPriority.priorityOf((Charset) t),
                        CharsetPriority.priorityOf((Charset) t1)
                );
            }
        }
    }
}
