package cl.belbetor.ecommerce.di

import javax.inject.Qualifier

/** The OkHttpClient of the app's own backend services. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultClient

/** The OkHttpClient of the Google Maps REST services. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GoogleClient
