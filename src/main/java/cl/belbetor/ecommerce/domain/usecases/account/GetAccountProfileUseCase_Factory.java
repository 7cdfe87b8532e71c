/*
 * Builds GetAccountProfileUseCase from three providers: an AccountDataSource, a
 * CoroutineDispatcher and an AccountProfileMapper. get() resolves each provider and passes the
 * values to newInstance, which calls the use case constructor directly. create and the constructor
 * only store the providers, so nothing is resolved until get() is called.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AccountProfileMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata is empty and this class never stores a built object, so every get() returns a
 * new GetAccountProfileUseCase.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetAccountProfileUseCase_Factory implements Factory<GetAccountProfileUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AccountProfileMapper> mapperProvider;

  public GetAccountProfileUseCase_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetAccountProfileUseCase get() {
    // Java evaluates the arguments left to right: data source first, then dispatcher, then mapper.
    // If one provider throws, the later ones are not called.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetAccountProfileUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    return new GetAccountProfileUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller can build the use case without this
   * factory. The values go to the constructor unchecked.
   */
  public static GetAccountProfileUseCase newInstance(
      AccountDataSource accountDataSource, CoroutineDispatcher dispatcher,
      AccountProfileMapper mapper) {
    return new GetAccountProfileUseCase(accountDataSource, dispatcher, mapper);
  }
}
