/*
 * Builds SetShowOnBoardingUseCase objects on demand from a preferences data source provider and an
 * IO-qualified dispatcher provider. The create helper wraps providers, while newInstance
 * constructs straight from concrete values.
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
public final class SetShowOnBoardingUseCase_Factory implements Factory<SetShowOnBoardingUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Bound via the IoDispatcher qualifier named in this class's annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetShowOnBoardingUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Reads both providers on each call and returns a newly built use case; no instance is kept
   * between calls.
   */
  @Override
  public SetShowOnBoardingUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Stores providers only, deferring their resolution to get().
   */
  public static SetShowOnBoardingUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetShowOnBoardingUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SetShowOnBoardingUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetShowOnBoardingUseCase(repository, dispatcher);
  }
}
