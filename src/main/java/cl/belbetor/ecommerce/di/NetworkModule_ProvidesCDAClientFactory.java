/*
 * Supplies the Contentful CDAClient. get() takes an HttpLoggingInterceptor from its provider,
 * passes it to NetworkModule.providesCDAClient and refuses a null result. Unlike the
 * OkHttpClient-based factories beside it, this one depends on a logging interceptor and records no
 * qualifier.
 */
package cl.belbetor.ecommerce.di;

import com.contentful.java.cda.CDAClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvidesCDAClientFactory implements Factory<CDAClient> {
  private final NetworkModule module;

  // Resolved again on each get(), so the interceptor used is whatever this provider returns at
  // that moment.
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NetworkModule_ProvidesCDAClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public CDAClient get() {
    return providesCDAClient(module, loggingInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesCDAClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    // Only records the module and provider; no client is built until get() runs.
    return new NetworkModule_ProvidesCDAClientFactory(module, loggingInterceptorProvider);
  }

  public static CDAClient providesCDAClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null from the module method triggers NullPointerException instead of reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.providesCDAClient(loggingInterceptor));
  }
}
