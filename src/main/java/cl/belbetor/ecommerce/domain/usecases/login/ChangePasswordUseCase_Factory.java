/*
 * Builds ChangePasswordUseCase objects from a LoginDataSource provider and a CoroutineDispatcher
 * provider. The constructor and create() only store the providers. get() resolves both, data
 * source first, and passes them to newInstance, which calls the use case constructor.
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
 * Unscoped, because the scope metadata is empty. The qualifier metadata records that the
 * dispatcher is the IoDispatcher-qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  private final Provider<LoginDataSource> loginDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ChangePasswordUseCase_Factory(Provider<LoginDataSource> loginDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Both providers are queried anew on each call, and each call returns a distinct use case.
    return newInstance(loginDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(
      Provider<LoginDataSource> loginDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ChangePasswordUseCase_Factory(loginDataSourceProvider, dispatcherProvider);
  }

  public static ChangePasswordUseCase newInstance(LoginDataSource loginDataSource,
      CoroutineDispatcher dispatcher) {
    return new ChangePasswordUseCase(loginDataSource, dispatcher);
  }
}
