/*
 * Pairs an account id with an optional social network value and prints them with custom labels.
 */
package app.account

import ru.melrivel.app2.components.models.social.DataSocialNetwork

data class SocialAccount(
    val id: String,
    val socialNetwork: DataSocialNetwork?
) {

    /**
     * The socialNetwork value appears under the label socialTypeId.
     */
    override fun toString(): String {
        return "DataSocialAccount(" +
                "id=$id, " +
                "socialTypeId=$socialNetwork" +
                ")"
    }
}
