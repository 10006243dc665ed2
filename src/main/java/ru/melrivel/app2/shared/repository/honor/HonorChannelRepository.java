package ru.melrivel.app2.shared.repository.honor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps notification push URIs to notification channels.
 */
public interface HonorChannelRepository {

    /**
     * Provide channel id for notifications from push if push has uri of channel id
     *
     * @param pushUri push uri from push
     * @return return channel id if it found in push uri
     */
    @Nullable
    String provideChannelId(@NotNull String pushUri);

}
