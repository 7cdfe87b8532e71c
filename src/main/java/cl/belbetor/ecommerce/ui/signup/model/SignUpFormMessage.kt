/*
 * Sign-up form messages, each tied to one string resource: the document or the email is already in
 * use, or the health institutions failed.
 */
package cl.belbetor.ecommerce.ui.signup.model

import androidx.annotation.StringRes
import cl.belbetor.ecommerce.chile.R

sealed class SignUpFormMessage(@StringRes val message: Int) {
    object DocumentNumberIsUsedMessage : SignUpFormMessage(R.string.sign_up_document_in_use)
    object EmailIsUsedMessage : SignUpFormMessage(R.string.sign_up_email_in_use)
    object HealthInstitutionErrorMessage : SignUpFormMessage(R.string.sign_up_health_institution_error)
}
