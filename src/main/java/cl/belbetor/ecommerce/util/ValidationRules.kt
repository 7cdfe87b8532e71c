package cl.belbetor.ecommerce.util

import android.util.Patterns
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/** Field rules shared by the forms. */
class ValidationRules @Inject constructor() {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * True when someone born on [date] is [LEGAL_AGE] or older today. Only the calendar day counts,
     * so the birthday itself is enough whatever the time in [date].
     */
    fun isLegalAge(date: Date): Boolean {
        val lastAllowedDay = Calendar.getInstance().apply {
            add(Calendar.YEAR, -LEGAL_AGE)
            set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
            set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
            set(Calendar.MILLISECOND, getActualMaximum(Calendar.MILLISECOND))
        }
        return !date.after(lastAllowedDay.time)
    }

    private companion object {
        const val LEGAL_AGE = 18
    }
}
