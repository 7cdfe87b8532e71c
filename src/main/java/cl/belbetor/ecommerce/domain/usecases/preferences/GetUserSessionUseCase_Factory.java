/*
 * Provides GetUserSessionUseCase instances for injection. Two providers, one for
 * PreferencesDataSource and one for the IO-qualified CoroutineDispatcher, are stored at
 * construction and read every time get() builds a new use case.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences;

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
public final class GetUserSessionUseCase_Factory implements Factory<GetUserSessionUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Injected through the IoDispatcher qualifier declared in the class annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetUserSessionUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Constructs a fresh use case on each request; the repository is resolved first, then the
   * dispatcher.
   */
  @Override
  public GetUserSessionUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the providers without resolving them, deferring all lookups to get().
   */
  public static GetUserSessionUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetUserSessionUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetUserSessionUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetUserSessionUseCase(repository, dispatcher);
  }
}
