/*
 * Carries sign-up form values as an immutable Parcelable object that can be passed between Android
 * components; every field defaults to empty or zero, and only gender and redirectPath may be null.
 */
package cl.belbetor.ecommerce.ui.signup.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties.
 */
@Parcelize
data class SignUpData(
    val numberDocument: String = "",
    val name: String = "",
    val lastName: String = "",
    val email: String = "",
    val password: String = "",
    val phoneNumber: String = "",
    val birthDate: String = "",
    val gender: Int? = null,
    val institute: Int = 0,
    val typeDocument: String = "",
    val redirectPath: String? = null,
): Parcelable {
    /**
     * Prints each of the eleven properties in declaration order.
     */
    override fun toString(): String {
        return "SignUpData(" +
                "numberDocument=$numberDocument, " +
                "name=$name, " +
                "lastName=$lastName, " +
                "email=$email, " +
                "password=$password, " +
                "phoneNumber=$phoneNumber, " +
                "birthDate=$birthDate, " +
                "gender=$gender, " +
                "institute=$institute, " +
                "typeDocument=$typeDocument, " +
                "redirectPath=$redirectPath)"
    }
}
