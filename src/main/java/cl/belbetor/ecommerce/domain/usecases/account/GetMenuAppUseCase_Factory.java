/*
 * Provides GetMenuAppUseCase by pairing an AccountDataSource and a CoroutineDispatcher with a
 * MenuAppMapper. The three providers are stored untouched until get(), which resolves them in turn
 * and passes the values to newInstance. newInstance is the only place the use case constructor is
 * called in this class.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.MenuAppMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Scope metadata is empty and there is no cache field. Calling get() three times therefore builds
 * three distinct GetMenuAppUseCase objects.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetMenuAppUseCase_Factory implements Factory<GetMenuAppUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<MenuAppMapper> mapperProvider;

  public GetMenuAppUseCase_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<MenuAppMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetMenuAppUseCase get() {
    // The provider order is fixed by argument evaluation: data source, then dispatcher, then
    // mapper. Any exception stops the remaining lookups before construction.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetMenuAppUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<MenuAppMapper> mapperProvider) {
    return new GetMenuAppUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * Accepts already resolved dependencies, for callers that do not go through providers. None of
   * them is checked for null before it reaches the constructor.
   */
  public static GetMenuAppUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher, MenuAppMapper mapper) {
    return new GetMenuAppUseCase(accountDataSource, dispatcher, mapper);
  }
}
