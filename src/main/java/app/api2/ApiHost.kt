/*
 * Immutable value type holding five host strings and a production flag.
 */
package app.api2

data class ApiHost(
    val v4: String,
    val v3: String,
    val v5: String,
    val v6: String,
    val goals: String,
    val prod: Boolean
)
