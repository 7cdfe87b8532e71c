/*
 * Provides StoreRangeService through the module method providesProductsInRange, which receives an
 * OkHttpClient from the provider on each get() call. The method is named for products in range,
 * but the factory implements Factory<StoreRangeService>. Null results throw, and no instance is
 * kept in the factory.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.storerange.service.StoreRangeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cl.belbetor.ecommerce.di.DefaultClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidesProductsInRangeFactory implements Factory<StoreRangeService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesProductsInRangeFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public StoreRangeService get() {
    // The client is looked up fresh here rather than held in a field.
    return providesProductsInRange(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesProductsInRangeFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesProductsInRangeFactory(module, okHttpClientProvider);
  }

  public static StoreRangeService providesProductsInRange(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // NullPointerException if providesProductsInRange returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProductsInRange(okHttpClient));
  }
}
