/*
 * Makes ProductService available to the graph by delegating to NetworkModule.providesProduct, with
 * an OkHttpClient resolved on each get() and a null check on the result. Creating the factory does
 * no work; the module method runs only when get() is called, and again on each later call.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.product.service.ProductService;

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
public final class NetworkModule_ProvidesProductFactory implements Factory<ProductService> {
  private final NetworkModule module;

  // Resolved lazily in get(), not at construction.
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesProductFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ProductService get() {
    return providesProduct(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesProductFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesProductFactory(module, okHttpClientProvider);
  }

  public static ProductService providesProduct(NetworkModule instance, OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProduct(okHttpClient));
  }
}
