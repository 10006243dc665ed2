package contact

import email.EmailConfirmationInteractor

/**
 * Sends the confirmation of a contact e-mail through [repository].
 */
class EmailConfirmationUseCase(val repository: EmailConfirmationInteractor)
