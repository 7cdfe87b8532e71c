/*
 * Exposes DownloadDocumentService to the graph. get() obtains an OkHttpClient from the provider,
 * passes it with the stored module to providesDownloadDocument, and throws if the module returns
 * null. Construction, whether through the constructor or create, only records the two references,
 * so no service is made until get() runs.
 */
package cl.belbetor.ecommerce.di;

import cl.belbetor.ecommerce.data.sources.downloadDocument.service.DownloadDocumentService;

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
public final class NetworkModule_ProvidesDownloadDocumentFactory implements Factory<DownloadDocumentService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesDownloadDocumentFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DownloadDocumentService get() {
    // Each get() means a new call to the module; a single shared instance depends on how the
    // caller wraps this factory.
    return providesDownloadDocument(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesDownloadDocumentFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesDownloadDocumentFactory(module, okHttpClientProvider);
  }

  public static DownloadDocumentService providesDownloadDocument(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // NullPointerException if providesDownloadDocument returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadDocument(okHttpClient));
  }
}
