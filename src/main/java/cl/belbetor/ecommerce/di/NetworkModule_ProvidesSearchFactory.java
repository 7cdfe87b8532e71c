/*
 * Turns NetworkModule.providesSearch into a Factory for SearchService: each get() fetches an
 * OkHttpClient from the provider and feeds it to the module through a static helper that forbids a
 * null return. The helper is public, so a caller that already holds a module and a client can
 * build the service without any providers.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.search.service.SearchService;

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
public final class NetworkModule_ProvidesSearchFactory implements Factory<SearchService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesSearchFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SearchService get() {
    return providesSearch(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesSearchFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesSearchFactory(module, okHttpClientProvider);
  }

  public static SearchService providesSearch(NetworkModule instance, OkHttpClient okHttpClient) {
    // A null SearchService from the module ends in a NullPointerException here instead of being
    // handed on to callers.
    return Preconditions.checkNotNullFromProvides(instance.providesSearch(okHttpClient));
  }
}
