/*
 * Supplies SetShowHealthNeedsOnBoardingUseCase instances for injection. The preferences data
 * source and the IO-qualified coroutine dispatcher are kept as providers and resolved together
 * each time get() constructs a use case.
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
public final class SetShowHealthNeedsOnBoardingUseCase_Factory implements Factory<SetShowHealthNeedsOnBoardingUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Points at the dispatcher registered under the IoDispatcher qualifier recorded in the class
   * annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetShowHealthNeedsOnBoardingUseCase_Factory(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a fresh use case per request, asking the repository provider before the dispatcher
   * provider.
   */
  @Override
  public SetShowHealthNeedsOnBoardingUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Wraps the two providers; none of them is called until get() runs.
   */
  public static SetShowHealthNeedsOnBoardingUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetShowHealthNeedsOnBoardingUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Shared construction step, usable by callers that already hold both dependencies.
   */
  public static SetShowHealthNeedsOnBoardingUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetShowHealthNeedsOnBoardingUseCase(repository, dispatcher);
  }
}
