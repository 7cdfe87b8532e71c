/*
 * Supplies SignUpService through NetworkModule.providesRegister, with an OkHttpClient drawn from
 * its provider each time get() runs and a null check on the result. The factory implements
 * Factory<SignUpService> even though its methods carry the Register name, and it keeps only the
 * module and the provider.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.signup.service.SignUpService;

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
public final class NetworkModule_ProvidesRegisterFactory implements Factory<SignUpService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesRegisterFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SignUpService get() {
    // Each call repeats the provider lookup and the module call.
    return providesRegister(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesRegisterFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesRegisterFactory(module, okHttpClientProvider);
  }

  public static SignUpService providesRegister(NetworkModule instance, OkHttpClient okHttpClient) {
    // NullPointerException if providesRegister returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesRegister(okHttpClient));
  }
}
