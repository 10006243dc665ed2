package auth

/**
 * Marks a Retrofit call made on behalf of the signed-in user: the auth interceptor adds the
 * user's token ("X-Token" header) to requests whose method carries it. [required] says whether
 * the call needs a signed-in user at all (it does unless the call says otherwise).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Auth2(val required: Boolean = true)
