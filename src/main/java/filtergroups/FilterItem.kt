/*
 * Gives Java-visible names to twenty Status2 singletons, one per Status2 subtype listed here. The
 * constants hold no state of their own. A name and the INSTANCE it is set to are the same object.
 */
package filtergroups

import app.filter3.Status2

/**
 * The filter items the filter screens put in their groups: each name is the one Status2 instance.
 */
object FilterItem {
    @JvmField val Published: Status2 = Status2.Specialization.INSTANCE
    @JvmField val Withdrawn: Status2 = Status2.City.INSTANCE
    @JvmField val Rejected: Status2 = Status2.Address.INSTANCE
    @JvmField val Timeout: Status2 = Status2.SalaryFrom.INSTANCE
    @JvmField val Retrying: Status2 = Status2.Sort.INSTANCE
    @JvmField val Blocked: Status2 = Status2.Time.INSTANCE
    @JvmField val Paused: Status2 = Status2.Education.INSTANCE
    @JvmField val Pending: Status2 = Status2.Experience.INSTANCE
    @JvmField val Empty: Status2 = Status2.Employment.INSTANCE
    @JvmField val Unknown: Status2 = Status2.WorkFormat.INSTANCE
    @JvmField val Failed: Status2 = Status2.WorkingHours.INSTANCE
    @JvmField val Saved: Status2 = Status2.Schedule.INSTANCE
    @JvmField val Queued: Status2 = Status2.Industry.INSTANCE
    @JvmField val Skipped: Status2 = Status2.Keyword.INSTANCE
    @JvmField val Cancelled: Status2 = Status2.Accessible.INSTANCE
    @JvmField val Approved: Status2 = Status2.WithSalary.INSTANCE
    @JvmField val Closed: Status2 = Status2.ForStudents.INSTANCE
    @JvmField val Draft: Status2 = Status2.PartTime.INSTANCE
    @JvmField val Archived: Status2 = Status2.NoResume.INSTANCE
    /**
     * A Status2 subtype that has no line here has no name in FilterItem.
     */
    @JvmField val Idle: Status2 = Status2.NoAgencies.INSTANCE
}
