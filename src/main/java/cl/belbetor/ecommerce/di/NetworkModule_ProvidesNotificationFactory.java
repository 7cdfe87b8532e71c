/*
 * Provides NotificationService. get() resolves the OkHttpClient provider, hands the client and the
 * stored module to providesNotification, and checks the result for null. With no cached field,
 * each call returns whatever the module builds at that moment, and the recorded Singleton scope
 * applies only if the factory is wrapped.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.notifications.service.NotificationService;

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
public final class NetworkModule_ProvidesNotificationFactory implements Factory<NotificationService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesNotificationFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NotificationService get() {
    return providesNotification(module, okHttpClientProvider.get());
  }

  // Creates the factory without touching either dependency; both are used only once get() is
  // called.
  public static NetworkModule_ProvidesNotificationFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesNotificationFactory(module, okHttpClientProvider);
  }

  public static NotificationService providesNotification(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesNotification(okHttpClient));
  }
}
