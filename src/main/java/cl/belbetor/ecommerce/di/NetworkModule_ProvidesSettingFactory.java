/*
 * Wraps NetworkModule.providesSetting so SettingService can be requested through a Factory. The
 * factory keeps the module and an OkHttpClient provider. On every get() it resolves a client from
 * that provider before calling the module, and a null result is turned into an error.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.setting.service.SettingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope and the DefaultClient qualifier appear only as annotations, and no code in
 * this class reads them.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("cl.belbetor.ecommerce.di.DefaultClient")
@DaggerGenerated
public final class NetworkModule_ProvidesSettingFactory implements Factory<SettingService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesSettingFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SettingService get() {
    return providesSetting(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesSettingFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesSettingFactory(module, okHttpClientProvider);
  }

  public static SettingService providesSetting(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesSetting(okHttpClient));
  }
}
