/*
 * Produces DownloadInvoiceSubscriptionUseCase objects from two providers, a
 * SubscriptionsDataSource and a CoroutineDispatcher. These are the same two dependencies the
 * delete-subscription factory uses. The providers are kept as they are until get() is called, and
 * get() then resolves them and forwards the values to newInstance.
 */
package cl.belbetor.ecommerce.domain.usecases.subscriptions;

import cl.belbetor.ecommerce.data.sources.subscriptions.SubscriptionsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class DownloadInvoiceSubscriptionUseCase_Factory implements Factory<DownloadInvoiceSubscriptionUseCase> {
  private final Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DownloadInvoiceSubscriptionUseCase_Factory(
      Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.subscriptionsDataSourceProvider = subscriptionsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DownloadInvoiceSubscriptionUseCase get() {
    // Each call yields a separate DownloadInvoiceSubscriptionUseCase; this class keeps no cached
    // instance. A provider that throws stops construction, and the exception propagates to the
    // caller.
    return newInstance(subscriptionsDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DownloadInvoiceSubscriptionUseCase_Factory create(
      Provider<SubscriptionsDataSource> subscriptionsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DownloadInvoiceSubscriptionUseCase_Factory(subscriptionsDataSourceProvider, dispatcherProvider);
  }

  /**
   * Used both by get() and by callers holding ready values, so this is the single place where the
   * constructor is invoked.
   */
  public static DownloadInvoiceSubscriptionUseCase newInstance(
      SubscriptionsDataSource subscriptionsDataSource, CoroutineDispatcher dispatcher) {
    return new DownloadInvoiceSubscriptionUseCase(subscriptionsDataSource, dispatcher);
  }
}
