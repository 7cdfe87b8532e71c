/*
 * Supplies GetMyDiscountsMenuUseCase using three providers: AccountDataSource, CoroutineDispatcher
 * and MyDiscountsMenuMapper. Construction of the factory only records the providers. Each get()
 * resolves all three and routes them through newInstance to the use case constructor, giving a new
 * use case per call.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.MyDiscountsMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * With no scope recorded and no field holding a result, the factory never reuses a use case.
 * Objects obtained from separate get() calls are always distinct.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetMyDiscountsMenuUseCase_Factory implements Factory<GetMyDiscountsMenuUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<MyDiscountsMenuMapper> mapperProvider;

  public GetMyDiscountsMenuUseCase_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MyDiscountsMenuMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetMyDiscountsMenuUseCase get() {
    // The data source provider is called first, then the dispatcher provider, then the mapper
    // provider. A failure in any of them prevents the later calls and the construction.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetMyDiscountsMenuUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<MyDiscountsMenuMapper> mapperProvider) {
    return new GetMyDiscountsMenuUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * The static builder mirrors get() but takes plain objects instead of providers. It does no null
   * checking, so a null mapper, for instance, is passed to the constructor unchanged.
   */
  public static GetMyDiscountsMenuUseCase newInstance(
      AccountDataSource accountDataSource, CoroutineDispatcher dispatcher,
      MyDiscountsMenuMapper mapper) {
    return new GetMyDiscountsMenuUseCase(accountDataSource, dispatcher, mapper);
  }
}
