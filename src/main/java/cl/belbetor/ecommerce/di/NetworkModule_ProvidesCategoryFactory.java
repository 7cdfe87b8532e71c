/*
 * Wraps NetworkModule.providesCategory so the graph can obtain a CategoryService. Each get() asks
 * the provider for an OkHttpClient, feeds it to the module and throws on null. The factory holds
 * only the module and the provider, so repeated get() calls repeat the module call.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.category.service.CategoryService;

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
public final class NetworkModule_ProvidesCategoryFactory implements Factory<CategoryService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesCategoryFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CategoryService get() {
    return providesCategory(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesCategoryFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesCategoryFactory(module, okHttpClientProvider);
  }

  // Static so the same creation path can be used with an OkHttpClient already in hand, bypassing
  // the provider.
  public static CategoryService providesCategory(NetworkModule instance, OkHttpClient okHttpClient) {
    // NullPointerException if providesCategory returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCategory(okHttpClient));
  }
}
