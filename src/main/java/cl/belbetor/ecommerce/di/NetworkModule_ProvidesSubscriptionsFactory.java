/*
 * Produces SubscriptionsService on request by combining a stored NetworkModule with an
 * OkHttpClient taken from its provider at call time. get() performs the provider lookup and
 * delegates to the static providesSubscriptions, which calls the module and checks the result for
 * null. create is just a named wrapper around the constructor.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.subscriptions.service.SubscriptionsService;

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
public final class NetworkModule_ProvidesSubscriptionsFactory implements Factory<SubscriptionsService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesSubscriptionsFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SubscriptionsService get() {
    // The client provider is resolved before the module is touched. If building the client throws,
    // the call stops here and providesSubscriptions never runs.
    return providesSubscriptions(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesSubscriptionsFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesSubscriptionsFactory(module, okHttpClientProvider);
  }

  public static SubscriptionsService providesSubscriptions(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptions(okHttpClient));
  }
}
