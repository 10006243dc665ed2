/*
 * Holds a nullable profile and its access token, and renders every field in a fixed labelled form.
 */
package app.account

data class SberbankProfile(
    val accessToken: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val birthDate: String?,
    val email: String?,
    val phone: String?
) {

    /**
     * Labels differ from property names: firstName prints as name and birthDate as birthAt, and
     * null fields print as null.
     */
    override fun toString(): String {
        return "DataSberbankProfile(" +
                "accessToken=$accessToken, " +
                "name=$firstName, " +
                "lastName=$lastName, " +
                "middleName=$middleName, " +
                "birthAt=$birthDate, " +
                "email=$email, " +
                "phone=$phone" +
                ")"
    }
}
