/*
 * Builds the app's HTTP clients for injection. Each service provider calls the companion's
 * retrofit(), which makes a new Retrofit with a Gson converter over the given OkHttpClient and a
 * base URL from backendUrl(), then creates the service interface from it. The services take the
 * @DefaultClient OkHttpClient, except MapRouteService, which takes the @GoogleClient one; the
 * Contentful CDA client gets its own OkHttpClient. Every provider is a singleton, so backendUrl()
 * is read once per binding when it is first injected, and a property set later does not reach
 * instances already built.
 */
package cl.belbetor.ecommerce.di

import cl.belbetor.ecommerce.data.sources.address.service.AddressService
import cl.belbetor.ecommerce.data.sources.basket.service.BasketService
import cl.belbetor.ecommerce.data.sources.category.service.CategoryService
import cl.belbetor.ecommerce.data.sources.detail.service.DetailProductService
import cl.belbetor.ecommerce.data.sources.downloadDocument.service.DownloadDocumentService
import cl.belbetor.ecommerce.data.sources.healthNeeds.service.HealthNeedService
import cl.belbetor.ecommerce.data.sources.routes.service.MapRouteService
import cl.belbetor.ecommerce.data.sources.notifications.service.NotificationService
import cl.belbetor.ecommerce.data.sources.orders.service.OrderService
import cl.belbetor.ecommerce.data.sources.paymentMethods.service.PaymentMethodService
import cl.belbetor.ecommerce.data.sources.product.service.ProductService
import cl.belbetor.ecommerce.data.sources.storerange.service.StoreRangeService
import cl.belbetor.ecommerce.data.sources.search.service.SearchService
import cl.belbetor.ecommerce.data.sources.signup.service.SignUpService
import cl.belbetor.ecommerce.data.sources.setting.service.SettingService
import cl.belbetor.ecommerce.data.sources.subscriptions.service.SubscriptionsService
import cl.belbetor.ecommerce.data.sources.turns.service.TurnService
import cl.belbetor.ecommerce.data.sources.wishlist.service.WishlistService
import com.contentful.java.cda.CDAClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend's Retrofit services and the Contentful client. Every address comes from one setting,
 * the system property [BACKEND_URL_PROPERTY].
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun providesRetrofit(okHttpClient: OkHttpClient): Retrofit = retrofit(okHttpClient)

    @Singleton
    @Provides
    fun providesAddress(@DefaultClient okHttpClient: OkHttpClient): AddressService =
        retrofit(okHttpClient).create(AddressService::class.java)

    @Singleton
    @Provides
    fun providesBasket(@DefaultClient okHttpClient: OkHttpClient): BasketService =
        retrofit(okHttpClient).create(BasketService::class.java)

    @Singleton
    @Provides
    fun providesCategory(@DefaultClient okHttpClient: OkHttpClient): CategoryService =
        retrofit(okHttpClient).create(CategoryService::class.java)

    @Singleton
    @Provides
    fun providesDetailProduct(@DefaultClient okHttpClient: OkHttpClient): DetailProductService =
        retrofit(okHttpClient).create(DetailProductService::class.java)

    @Singleton
    @Provides
    fun providesDownloadDocument(@DefaultClient okHttpClient: OkHttpClient): DownloadDocumentService =
        retrofit(okHttpClient).create(DownloadDocumentService::class.java)

    @Singleton
    @Provides
    fun providesHealthNeeds(@DefaultClient okHttpClient: OkHttpClient): HealthNeedService =
        retrofit(okHttpClient).create(HealthNeedService::class.java)

    @Singleton
    @Provides
    fun providesMapRoute(@GoogleClient okHttpClient: OkHttpClient): MapRouteService =
        retrofit(okHttpClient).create(MapRouteService::class.java)

    @Singleton
    @Provides
    fun providesOrder(@DefaultClient okHttpClient: OkHttpClient): OrderService =
        retrofit(okHttpClient).create(OrderService::class.java)

    @Singleton
    @Provides
    fun providesPaymentMethod(@DefaultClient okHttpClient: OkHttpClient): PaymentMethodService =
        retrofit(okHttpClient).create(PaymentMethodService::class.java)

    @Singleton
    @Provides
    fun providesProductsInRange(@DefaultClient okHttpClient: OkHttpClient): StoreRangeService =
        retrofit(okHttpClient).create(StoreRangeService::class.java)

    @Singleton
    @Provides
    fun providesProduct(@DefaultClient okHttpClient: OkHttpClient): ProductService =
        retrofit(okHttpClient).create(ProductService::class.java)

    @Singleton
    @Provides
    fun providesSearch(@DefaultClient okHttpClient: OkHttpClient): SearchService =
        retrofit(okHttpClient).create(SearchService::class.java)

    @Singleton
    @Provides
    fun providesSetting(@DefaultClient okHttpClient: OkHttpClient): SettingService =
        retrofit(okHttpClient).create(SettingService::class.java)

    @Singleton
    @Provides
    fun providesSubscriptions(@DefaultClient okHttpClient: OkHttpClient): SubscriptionsService =
        retrofit(okHttpClient).create(SubscriptionsService::class.java)

    @Singleton
    @Provides
    fun providesTurns(@DefaultClient okHttpClient: OkHttpClient): TurnService =
        retrofit(okHttpClient).create(TurnService::class.java)

    @Singleton
    @Provides
    fun providesWishlist(@DefaultClient okHttpClient: OkHttpClient): WishlistService =
        retrofit(okHttpClient).create(WishlistService::class.java)

    @Singleton
    @Provides
    fun providesRegister(@DefaultClient okHttpClient: OkHttpClient): SignUpService =
        retrofit(okHttpClient).create(SignUpService::class.java)

    @Singleton
    @Provides
    fun providesNotification(@DefaultClient okHttpClient: OkHttpClient): NotificationService =
        retrofit(okHttpClient).create(NotificationService::class.java)

    @Singleton
    @Provides
    fun providesCDAClient(loggingInterceptor: HttpLoggingInterceptor): CDAClient = CDAClient.builder()
        .setSpace(CONTENTFUL_SPACE)
        .setToken(CONTENTFUL_TOKEN)
        .setEndpoint(backendUrl() + CONTENTFUL_PATH)
        .setCallFactory(OkHttpClient.Builder().addInterceptor(loggingInterceptor).build())
        .build()

    companion object {
        /** A Retrofit for the backend over the given client. */
        fun retrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
            .baseUrl(backendUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // Set this system property before the first singleton here is built; its value must end in
        // a slash, since Retrofit's baseUrl rejects a URL whose path does not.
        const val BACKEND_URL_PROPERTY = "ecommerce.backend.url"
        // Ends in a slash, as Retrofit's baseUrl requires, and CONTENTFUL_PATH is appended
        // directly after it.
        private const val DEFAULT_BACKEND_URL = "http://localhost:8080/"
        private const val CONTENTFUL_PATH = "contentful/"
        // Space id and access token that the CDA client sends with each request.
        private const val CONTENTFUL_SPACE = "ecommerce"
        private const val CONTENTFUL_TOKEN = "cda-token"

        // Reads the property on every call and returns DEFAULT_BACKEND_URL when it is unset.
        fun backendUrl(): String = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL)
    }
}
