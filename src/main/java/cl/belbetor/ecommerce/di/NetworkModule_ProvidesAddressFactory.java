/*
 * Supplies AddressService by passing an OkHttpClient from its provider to
 * NetworkModule.providesAddress and refusing a null result. The factory keeps no instance of its
 * own, so each get() calls the module again. The Singleton scope recorded in the annotation only
 * takes effect if whatever wraps this factory honours it.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.address.service.AddressService;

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
public final class NetworkModule_ProvidesAddressFactory implements Factory<AddressService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesAddressFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AddressService get() {
    // The client is requested from its provider on every call rather than stored at construction.
    return providesAddress(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesAddressFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesAddressFactory(module, okHttpClientProvider);
  }

  public static AddressService providesAddress(NetworkModule instance, OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module method returns null, so a missing service fails
    // here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(instance.providesAddress(okHttpClient));
  }
}
