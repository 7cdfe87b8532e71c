/*
 * Assembles GetAssistedShoppingMenuUseCase on demand from an AccountDataSource, a
 * CoroutineDispatcher and an AssistedShoppingMenuMapper. The factory keeps only providers for
 * these. Each get() pulls one value from each provider and forwards the three values to the static
 * newInstance, which performs the construction.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AssistedShoppingMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is recorded, and the class keeps no built instance. Two get() calls yield two separate
 * use case objects, each with whatever the providers return at that moment.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetAssistedShoppingMenuUseCase_Factory implements Factory<GetAssistedShoppingMenuUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AssistedShoppingMenuMapper> mapperProvider;

  public GetAssistedShoppingMenuUseCase_Factory(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AssistedShoppingMenuMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetAssistedShoppingMenuUseCase get() {
    // The three provider lookups run in argument order: account data source, then dispatcher, then
    // mapper. An exception from an earlier provider skips the later lookups and the constructor.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetAssistedShoppingMenuUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AssistedShoppingMenuMapper> mapperProvider) {
    return new GetAssistedShoppingMenuUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * Unlike the NetworkModule factories, this path has no null check. Whatever the providers or a
   * direct caller supply reaches the GetAssistedShoppingMenuUseCase constructor as is.
   */
  public static GetAssistedShoppingMenuUseCase newInstance(
      AccountDataSource accountDataSource, CoroutineDispatcher dispatcher,
      AssistedShoppingMenuMapper mapper) {
    return new GetAssistedShoppingMenuUseCase(accountDataSource, dispatcher, mapper);
  }
}
