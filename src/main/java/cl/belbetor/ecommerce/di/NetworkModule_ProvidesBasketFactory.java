/*
 * Turns NetworkModule.providesBasket into a Factory<BasketService>. get() resolves the
 * OkHttpClient provider, calls the module method and rejects null. Nothing is cached in the
 * factory, so each call yields a separate BasketService unless a caller wraps it to honour the
 * recorded Singleton scope.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.basket.service.BasketService;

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
public final class NetworkModule_ProvidesBasketFactory implements Factory<BasketService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesBasketFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BasketService get() {
    return providesBasket(module, okHttpClientProvider.get());
  }

  // Static entry point equivalent to the constructor; it only stores the module and provider and
  // does no work until get() is called.
  public static NetworkModule_ProvidesBasketFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesBasketFactory(module, okHttpClientProvider);
  }

  public static BasketService providesBasket(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null from providesBasket raises NullPointerException here, before any consumer receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.providesBasket(okHttpClient));
  }
}
