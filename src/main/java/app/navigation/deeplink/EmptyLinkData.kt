package app.navigation.deeplink

/**
 * No link: the value LinkDataHolder resets to once a link has been delivered, never a real link.
 */
object EmptyLinkData : LinkData()
