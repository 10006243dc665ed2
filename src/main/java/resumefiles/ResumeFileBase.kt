package resumefiles

/**
 * Base of the files attached to a resume or profile (diplomas, portfolio works); [fileType] tells
 * which kind a file is, 0 being a diploma.
 */
abstract class ResumeFileBase(val fileType: Int)
