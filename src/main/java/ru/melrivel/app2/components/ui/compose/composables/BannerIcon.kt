/*
 * Models a banner icon as either a URL form with no fields or a drawable resource with a fixed
 * size. Each form has its own equality, hashing and text.
 */
package ru.melrivel.app2.components.ui.compose.composables

import androidx.annotation.DrawableRes

sealed class BannerIcon {

    /**
     * Has no fields, so any two instances are equal and share one hash.
     */
    class OfUrl : BannerIcon() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is OfUrl
        }

        // The url is always null here, so there is nothing to hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "OfUrl(url=null)"
    }

    class OfResource(
        @DrawableRes val resId: Int,
    ) : BannerIcon() {
        /**
         * Always SMALL, so comparing sizes never tells two instances of this class apart.
         */
        val size: BannerIconSize = BannerIconSize.SMALL

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfResource) return false
            if (resId != other.resId) return false
            return size == other.size
        }

        /**
         * Mixes both compared fields, so instances that are equal by resId and size hash alike.
         */
        override fun hashCode(): Int = size.hashCode() + resId.hashCode() * 31

        override fun toString(): String = "OfResource(resId=$resId, size=$size)"
    }

}
