/*
 * Supplies GetFirstLoginStateUseCase instances to the injector. It holds providers for the
 * preferences data source and the IO-qualified dispatcher, and combines their current values into
 * a new use case whenever get() is called.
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
public final class GetFirstLoginStateUseCase_Factory implements Factory<GetFirstLoginStateUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Bound through the IoDispatcher qualifier recorded in the class annotation, not the default
   * dispatcher binding.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetFirstLoginStateUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Fetches both dependencies at call time, so a provider that returns new objects yields a use
   * case with its own copies.
   */
  @Override
  public GetFirstLoginStateUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetFirstLoginStateUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetFirstLoginStateUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Bypasses the providers so callers holding ready dependencies can build the use case directly.
   */
  public static GetFirstLoginStateUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetFirstLoginStateUseCase(repository, dispatcher);
  }
}
