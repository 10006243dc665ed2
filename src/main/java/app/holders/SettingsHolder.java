/*
 * Only keeps the injected user-statuses repository in a public final field.
 */
package app.holders;

import userstatuses.UserStatusesRepository;

public final class SettingsHolder {
    public final UserStatusesRepository source;

    public SettingsHolder(UserStatusesRepository userStatusRepository) {
        source = userStatusRepository;
    }
}
