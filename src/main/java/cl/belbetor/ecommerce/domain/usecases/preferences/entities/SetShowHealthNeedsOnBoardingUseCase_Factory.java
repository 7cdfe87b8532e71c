/*
 * Produces SetShowHealthNeedsOnBoardingUseCase instances for Dagger from a PreferencesDataSource
 * provider and a CoroutineDispatcher provider. The providers are set once through the constructor
 * or the static create method. Every get call resolves both of them and builds a new use case
 * through newInstance.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences.entities;

import cl.belbetor.ecommerce.data.sources.preferences.PreferencesDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetShowHealthNeedsOnBoardingUseCase_Factory implements Factory<SetShowHealthNeedsOnBoardingUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  // Final, like the repository provider, so the dispatcher source cannot be swapped after the
  // factory is built.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetShowHealthNeedsOnBoardingUseCase_Factory(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetShowHealthNeedsOnBoardingUseCase get() {
    // The repository provider is called first and the dispatcher provider second; if either
    // throws, no use case is created.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetShowHealthNeedsOnBoardingUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetShowHealthNeedsOnBoardingUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  // Exposed statically so that a caller can build the use case directly from concrete values,
  // skipping the providers entirely.
  public static SetShowHealthNeedsOnBoardingUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetShowHealthNeedsOnBoardingUseCase(repository, dispatcher);
  }
}
