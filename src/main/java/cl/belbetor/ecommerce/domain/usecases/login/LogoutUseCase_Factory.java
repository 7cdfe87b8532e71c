/*
 * Creates LogoutUseCase objects from a LoginDataSource provider and a CoroutineDispatcher
 * provider. The providers are stored at construction. Each get() reads both, data source first,
 * and passes them to newInstance, which invokes the use case constructor.
 */
package cl.belbetor.ecommerce.domain.usecases.login;

import cl.belbetor.ecommerce.data.sources.login.LoginDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is named, so no instance is shared. The qualifier ties the dispatcher to the
 * IoDispatcher binding.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<LoginDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LogoutUseCase_Factory(Provider<LoginDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Every call resolves both providers again and yields a separate use case.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<LoginDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LogoutUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static LogoutUseCase newInstance(LoginDataSource repository, CoroutineDispatcher dispatcher) {
    return new LogoutUseCase(repository, dispatcher);
  }
}
