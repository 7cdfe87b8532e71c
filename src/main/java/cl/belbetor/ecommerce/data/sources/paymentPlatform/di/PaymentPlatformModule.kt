/*
 * Builds a singleton PaymentPlatformService from the app's injected OkHttpClient through
 * NetworkModule.retrofit, so every injection shares one Retrofit-created instance.
 */
package cl.belbetor.ecommerce.data.sources.paymentPlatform.di

import cl.belbetor.ecommerce.data.sources.paymentPlatform.service.PaymentPlatformService
import cl.belbetor.ecommerce.di.NetworkModule
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object PaymentPlatformModule {
    /** The platform is not the backend: its requests go without the customer's session. */
    @Singleton
    @Provides
    fun providesPaymentPlatform(okHttpClient: OkHttpClient): PaymentPlatformService =
        NetworkModule.retrofit(okHttpClient).create(PaymentPlatformService::class.java)
}
