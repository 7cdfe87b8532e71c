/*
 * Supplies LoginUseCase instances from providers of a LoginDataSource, a CoroutineDispatcher and
 * an AccountProfileMapper. Construction stores the three providers unread. Each get() resolves
 * them and passes the values to newInstance, which calls the use case constructor with the same
 * argument order.
 */
package cl.belbetor.ecommerce.domain.usecases.login;

import cl.belbetor.ecommerce.data.sources.login.LoginDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.AccountProfileMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The empty scope means no caching. The qualifier entry says the dispatcher comes from the
 * IoDispatcher binding.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<LoginDataSource> loginRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AccountProfileMapper> mapperProvider;

  public LoginUseCase_Factory(Provider<LoginDataSource> loginRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoginUseCase get() {
    // The order here is data source, dispatcher, mapper, unlike the health-needs factories, which
    // put the mapper second. Keep this call, newInstance and the use case constructor aligned when
    // reordering parameters.
    return newInstance(loginRepositoryProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<LoginDataSource> loginRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AccountProfileMapper> mapperProvider) {
    return new LoginUseCase_Factory(loginRepositoryProvider, dispatcherProvider, mapperProvider);
  }

  public static LoginUseCase newInstance(LoginDataSource loginRepository,
      CoroutineDispatcher dispatcher, AccountProfileMapper mapper) {
    return new LoginUseCase(loginRepository, dispatcher, mapper);
  }
}
