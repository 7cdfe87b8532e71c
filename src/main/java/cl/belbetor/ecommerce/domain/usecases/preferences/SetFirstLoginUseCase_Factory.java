/*
 * Provides SetFirstLoginUseCase objects for dependency injection. It stores providers for the
 * preferences data source and the IO-qualified dispatcher, and combines their results into a new
 * use case on every get().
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
public final class SetFirstLoginUseCase_Factory implements Factory<SetFirstLoginUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Resolved from the IoDispatcher-qualified binding listed in the class annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetFirstLoginUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Repository is fetched before the dispatcher, and a distinct use case is returned each time.
   */
  @Override
  public SetFirstLoginUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetFirstLoginUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetFirstLoginUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Same construction get() performs, available for callers passing concrete values.
   */
  public static SetFirstLoginUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetFirstLoginUseCase(repository, dispatcher);
  }
}
