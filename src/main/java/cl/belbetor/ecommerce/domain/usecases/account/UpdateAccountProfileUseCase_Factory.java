/*
 * Provides UpdateAccountProfileUseCase to Dagger, wiring an account data source, a coroutine
 * dispatcher and an account profile mapper into its constructor. The three providers are captured
 * by create, and get() resolves them in data source, dispatcher, mapper order before calling
 * newInstance. The factory is final, holds only immutable provider references and stores no built
 * object.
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

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class UpdateAccountProfileUseCase_Factory implements Factory<UpdateAccountProfileUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AccountProfileMapper> mapperProvider;

  public UpdateAccountProfileUseCase_Factory(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UpdateAccountProfileUseCase get() {
    // A new use case is built on every call, because the empty scope metadata means the binding is
    // not tied to any component lifetime.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static UpdateAccountProfileUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    return new UpdateAccountProfileUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * The static form lets the component build the use case from instances it already holds, without
   * going through the providers.
   */
  public static UpdateAccountProfileUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher, AccountProfileMapper mapper) {
    return new UpdateAccountProfileUseCase(accountDataSource, dispatcher, mapper);
  }
}
