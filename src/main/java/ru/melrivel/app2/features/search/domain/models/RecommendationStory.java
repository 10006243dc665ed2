/*
 * A mutable holder for a nullable avatar string and an int count. Its fields are public, so they
 * can be changed without going through the setters.
 */
package ru.melrivel.app2.features.search.domain.models;

import org.jetbrains.annotations.Nullable;

public final class RecommendationStory {
    @Nullable
    public String avatar;
    public int count;

    @Nullable
    public final String getAvatar() {
        return this.avatar;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}
