/*
 * Constructs GetMainMenuUseCase from an AccountDataSource, a CoroutineDispatcher and a
 * MainMenuMapper, all reached through providers stored by the constructor or create. get()
 * resolves the three providers and delegates to newInstance, so the same construction is available
 * with or without the provider layer.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.MainMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * An unscoped binding: this factory keeps no reference to what it builds, so each get() hands back
 * a new GetMainMenuUseCase.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetMainMenuUseCase_Factory implements Factory<GetMainMenuUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<MainMenuMapper> mapperProvider;

  public GetMainMenuUseCase_Factory(Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<MainMenuMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetMainMenuUseCase get() {
    // The arguments resolve left to right: data source, then dispatcher, then mapper. If the
    // dispatcher provider fails, for example, the mapper provider is never asked.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetMainMenuUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<MainMenuMapper> mapperProvider) {
    return new GetMainMenuUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * Forwards the data source, dispatcher and mapper to the constructor in the same order with no
   * null check, so a null from a provider reaches the use case as is.
   */
  public static GetMainMenuUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher, MainMenuMapper mapper) {
    return new GetMainMenuUseCase(accountDataSource, dispatcher, mapper);
  }
}
