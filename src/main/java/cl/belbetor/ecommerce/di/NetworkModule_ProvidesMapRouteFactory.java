/*
 * Builds MapRouteService from NetworkModule.providesMapRoute and an OkHttpClient resolved on each
 * get(), refusing a null result. Its qualifier metadata names GoogleClient, where the other
 * service factories here name DefaultClient. This factory is therefore tied to a differently
 * qualified client binding.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.routes.service.MapRouteService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cl.belbetor.ecommerce.di.GoogleClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidesMapRouteFactory implements Factory<MapRouteService> {
  private final NetworkModule module;

  // Supplies the client passed to providesMapRoute, and is asked again on each get().
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesMapRouteFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MapRouteService get() {
    return providesMapRoute(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesMapRouteFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesMapRouteFactory(module, okHttpClientProvider);
  }

  public static MapRouteService providesMapRoute(NetworkModule instance, OkHttpClient okHttpClient) {
    // NullPointerException if providesMapRoute returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMapRoute(okHttpClient));
  }
}
