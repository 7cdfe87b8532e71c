/*
 * Creates GetClubBenefitsUseCase from two injected pieces, an AccountDataSource and a
 * CoroutineDispatcher. get() reads both providers in that order on every call and hands the
 * results to newInstance. newInstance can also be called directly with existing objects.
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
 * The empty scope annotation marks the binding as unscoped. Nothing here caches, so each get()
 * constructs a fresh GetClubBenefitsUseCase.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetClubBenefitsUseCase_Factory implements Factory<GetClubBenefitsUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetClubBenefitsUseCase_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetClubBenefitsUseCase get() {
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static GetClubBenefitsUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetClubBenefitsUseCase_Factory(accountDataSourceProvider, dispatcherProvider);
  }

  /**
   * There is no mapper in this binding, only the data source and the dispatcher. No null check is
   * applied before the constructor receives them.
   */
  public static GetClubBenefitsUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher) {
    return new GetClubBenefitsUseCase(accountDataSource, dispatcher);
  }
}
