/*
 * Creates GetTransparencyMenuUseCase for Dagger out of an account data source, a coroutine
 * dispatcher and a transparency menu mapper. The component holds the factory returned by create
 * and calls get() whenever the use case is injected. get() resolves the three providers and
 * delegates construction to newInstance. Nothing is cached here, so each injection point receives
 * its own use case.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.TransparencyMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetTransparencyMenuUseCase_Factory implements Factory<GetTransparencyMenuUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TransparencyMenuMapper> mapperProvider;

  public GetTransparencyMenuUseCase_Factory(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TransparencyMenuMapper> mapperProvider) {
    // The constructor only stores the providers and does not call them, so no dependency is
    // created until get() runs.
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetTransparencyMenuUseCase get() {
    // If any provider throws while it resolves, the exception propagates and no use case is built.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetTransparencyMenuUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TransparencyMenuMapper> mapperProvider) {
    return new GetTransparencyMenuUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  public static GetTransparencyMenuUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher, TransparencyMenuMapper mapper) {
    return new GetTransparencyMenuUseCase(accountDataSource, dispatcher, mapper);
  }
}
