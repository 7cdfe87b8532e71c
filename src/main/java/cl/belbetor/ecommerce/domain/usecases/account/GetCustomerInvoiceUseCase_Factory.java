/*
 * Delivers GetCustomerInvoiceUseCase through a Factory holding two providers, one for
 * AccountDataSource and one for CoroutineDispatcher. Nothing is resolved at construction time.
 * Each get() takes the current value of both providers, data source first, and passes them to
 * newInstance, which calls the use case constructor.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Because scope metadata is empty and no field stores a result, repeated get() calls never share a
 * GetCustomerInvoiceUseCase instance.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetCustomerInvoiceUseCase_Factory implements Factory<GetCustomerInvoiceUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCustomerInvoiceUseCase_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCustomerInvoiceUseCase get() {
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static GetCustomerInvoiceUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCustomerInvoiceUseCase_Factory(accountDataSourceProvider, dispatcherProvider);
  }

  /**
   * A direct entry point that bypasses providers. It passes its two arguments to the constructor
   * without checking them for null.
   */
  public static GetCustomerInvoiceUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher) {
    return new GetCustomerInvoiceUseCase(accountDataSource, dispatcher);
  }
}
