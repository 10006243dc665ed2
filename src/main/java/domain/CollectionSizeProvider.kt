package domain

/**
 * The app-wide collection size provider that vmItemModule binds as a single. No caller in the app
 * asks it for anything yet, so it declares no members.
 */
interface CollectionSizeProvider
