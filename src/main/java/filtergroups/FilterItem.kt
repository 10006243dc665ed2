package filtergroups

import app.filter3.Status2

/**
 * The filter items the filter screens put in their groups: each name is the one Status2 instance.
 */
object FilterItem {
    @JvmField val Published: Status2 = Status2.Published.INSTANCE
    @JvmField val Withdrawn: Status2 = Status2.Withdrawn.INSTANCE
    @JvmField val Rejected: Status2 = Status2.Rejected.INSTANCE
    @JvmField val Timeout: Status2 = Status2.Timeout.INSTANCE
    @JvmField val Retrying: Status2 = Status2.Retrying.INSTANCE
    @JvmField val Blocked: Status2 = Status2.Blocked.INSTANCE
    @JvmField val Paused: Status2 = Status2.Paused.INSTANCE
    @JvmField val Pending: Status2 = Status2.Pending.INSTANCE
    @JvmField val Empty: Status2 = Status2.Empty.INSTANCE
    @JvmField val Unknown: Status2 = Status2.Unknown.INSTANCE
    @JvmField val Failed: Status2 = Status2.Failed.INSTANCE
    @JvmField val Saved: Status2 = Status2.Saved.INSTANCE
    @JvmField val Queued: Status2 = Status2.Queued.INSTANCE
    @JvmField val Skipped: Status2 = Status2.Skipped.INSTANCE
    @JvmField val Cancelled: Status2 = Status2.Cancelled.INSTANCE
    @JvmField val Approved: Status2 = Status2.Approved.INSTANCE
    @JvmField val Closed: Status2 = Status2.Closed.INSTANCE
    @JvmField val Draft: Status2 = Status2.Draft.INSTANCE
    @JvmField val Archived: Status2 = Status2.Archived.INSTANCE
    @JvmField val Idle: Status2 = Status2.Idle.INSTANCE
}
