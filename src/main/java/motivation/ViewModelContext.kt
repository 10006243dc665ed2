package motivation

/**
 * What the motivators' view models share: the motivation repository, where a shown motivator's
 * view count of its resume field is kept.
 */
class ViewModelContext(val motivationApi: LanvoRoRepository)
