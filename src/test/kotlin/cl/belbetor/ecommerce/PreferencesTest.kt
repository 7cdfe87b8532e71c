/*
 * Checks that the two onboarding flags kept by PreferencesRepository are stored apart. One use
 * case writes the health-needs flag, and two read use cases then read both flags back from the
 * same repository. Each use case is given Dispatchers.Unconfined, so inside runBlocking every call
 * runs on the test thread with no other dispatcher to wait on.
 */
package cl.belbetor.ecommerce

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cl.belbetor.ecommerce.data.getData
import cl.belbetor.ecommerce.data.sources.preferences.PreferencesRepository
import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowHealthNeedsOnBoardingUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.ShowHealthNeedsOnBoardingUseCase
import cl.belbetor.ecommerce.domain.usecases.preferences.ShowOnBoardingUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each stored flag is its own: seeing the health-needs onboarding leaves the app onboarding pending. */
@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    /**
     * The repository is built on the Robolectric application's SharedPreferences file named
     * "test", so the write and both reads below go through the same stored data.
     */
    private val repository = PreferencesRepository(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    )

    @Test
    fun healthNeedsOnboardingFlagIsSeparateFromAppOnboarding() = runBlocking {
        // Only the health-needs flag is written, set to false; nothing here writes the app
        // onboarding flag.
        SetShowHealthNeedsOnBoardingUseCase(repository, Dispatchers.Unconfined)(false)

        assertFalse(ShowHealthNeedsOnBoardingUseCase(repository, Dispatchers.Unconfined)(Unit).getData())
        // The app onboarding flag was never written, so true here means it still reads as pending
        // after the health-needs write.
        assertTrue(ShowOnBoardingUseCase(repository, Dispatchers.Unconfined)(Unit).getData())
    }
}
