/*
 * Supplies one AES key for the app's lifetime, read back from SharedPreferences when present so
 * that values encrypted earlier still decrypt.
 */
package cl.belbetor.ecommerce.util.encrypt

import android.content.SharedPreferences
import android.util.Base64
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EncryptModule {
    private const val KEY_ENCRYPT = "encrypt_key"

    /** The app's AES key, made on first use and kept in its preferences. */
    @Singleton
    @Provides
    fun providesSecretKey(preferences: SharedPreferences): SecretKey {
        val stored = preferences.getString(KEY_ENCRYPT, null)
        if (stored != null) return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES")
        // With no stored key, a 256-bit key is made and its encoded bytes are saved as Base64;
        // apply writes them asynchronously.
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        preferences.edit().putString(KEY_ENCRYPT, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
        return key
    }
}
