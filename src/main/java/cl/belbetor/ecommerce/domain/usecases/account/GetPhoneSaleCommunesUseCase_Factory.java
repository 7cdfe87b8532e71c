/*
 * Builds GetPhoneSaleCommunesUseCase objects for Dagger from an account data source, a coroutine
 * dispatcher and a communes mapper, each held behind a Provider. The component gets the factory
 * through create, and each get() call then resolves the three providers and passes their values to
 * newInstance, which calls the use case constructor. The factory stores only the providers and
 * keeps no built instance.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.PhoneSaleCommunesMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope metadata leaves the binding unscoped, and the qualifier metadata records the
 * IoDispatcher qualifier, so the component must supply the matching qualified dispatcher binding.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetPhoneSaleCommunesUseCase_Factory implements Factory<GetPhoneSaleCommunesUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PhoneSaleCommunesMapper> mapperProvider;

  public GetPhoneSaleCommunesUseCase_Factory(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PhoneSaleCommunesMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetPhoneSaleCommunesUseCase get() {
    // Every call resolves all three providers again and builds a new use case, so callers that
    // need one shared instance must keep it themselves.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetPhoneSaleCommunesUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PhoneSaleCommunesMapper> mapperProvider) {
    return new GetPhoneSaleCommunesUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  public static GetPhoneSaleCommunesUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher, PhoneSaleCommunesMapper mapper) {
    return new GetPhoneSaleCommunesUseCase(accountDataSource, dispatcher, mapper);
  }
}
