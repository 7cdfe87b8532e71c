/*
 * Builds the app's HTTP clients. A shared base client logs each call at BASIC level. The session
 * client is derived from it through newBuilder and adds the cookie interceptor, so it keeps the
 * logging and also carries the session. A separate client is built from scratch with logging only.
 * The base client and both qualified clients are singletons, so callers asking for the same
 * qualifier share one instance.
 */
package cl.belbetor.ecommerce.data.di

import cl.belbetor.ecommerce.di.DefaultClient
import cl.belbetor.ecommerce.di.GoogleClient
import cl.belbetor.ecommerce.network.CookieInterceptor
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
    /**
     * Unscoped, so each injection gets a new interceptor. BASIC logs only the request and response
     * lines, not headers or bodies.
     */
    @Provides
    fun providesLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)

    @Singleton
    @Provides
    fun providesOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    /** The backend services' client: it carries the session (see CookieInterceptor). */
    @Singleton
    @DefaultClient
    @Provides
    fun providesDefaultClient(okHttpClient: OkHttpClient, cookieInterceptor: CookieInterceptor): OkHttpClient =
        okHttpClient.newBuilder().addInterceptor(cookieInterceptor).build()

    /**
     * Built fresh rather than from the shared client, so it never gets the cookie interceptor and
     * shares no session with backend calls.
     */
    @Singleton
    @GoogleClient
    @Provides
    fun providesGoogleClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

    @Provides
    fun providesGson(): Gson = Gson()
}
