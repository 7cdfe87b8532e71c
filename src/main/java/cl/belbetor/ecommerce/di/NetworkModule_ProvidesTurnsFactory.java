/*
 * Exposes NetworkModule.providesTurns as a Factory for TurnService. Nothing is built when the
 * factory is created. Each get() asks the provider for an OkHttpClient, passes it with the module
 * to providesTurns, and returns the module's TurnService after a null check.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.turns.service.TurnService;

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
public final class NetworkModule_ProvidesTurnsFactory implements Factory<TurnService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesTurnsFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TurnService get() {
    return providesTurns(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesTurnsFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesTurnsFactory(module, okHttpClientProvider);
  }

  public static TurnService providesTurns(NetworkModule instance, OkHttpClient okHttpClient) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // call to get() either returns a TurnService or throws.
    return Preconditions.checkNotNullFromProvides(instance.providesTurns(okHttpClient));
  }
}
