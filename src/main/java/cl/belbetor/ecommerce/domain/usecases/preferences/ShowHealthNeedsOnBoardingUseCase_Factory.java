/*
 * Builds ShowHealthNeedsOnBoardingUseCase objects for Dagger from two providers, one for a
 * PreferencesDataSource and one for a CoroutineDispatcher. The constructor stores both providers,
 * and create is a static shortcut to that constructor. get resolves both providers on every call
 * and passes the results to newInstance, which runs the use case constructor.
 */
package cl.belbetor.ecommerce.domain.usecases.preferences;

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
public final class ShowHealthNeedsOnBoardingUseCase_Factory implements Factory<ShowHealthNeedsOnBoardingUseCase> {
  // Only the provider is kept, never a resolved data source, so each get call asks this provider
  // again.
  private final Provider<PreferencesDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ShowHealthNeedsOnBoardingUseCase_Factory(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ShowHealthNeedsOnBoardingUseCase get() {
    // Java evaluates arguments left to right, so the data source is resolved before the
    // dispatcher; newInstance calls new, so every get returns a distinct use case object.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static ShowHealthNeedsOnBoardingUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ShowHealthNeedsOnBoardingUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static ShowHealthNeedsOnBoardingUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new ShowHealthNeedsOnBoardingUseCase(repository, dispatcher);
  }
}
