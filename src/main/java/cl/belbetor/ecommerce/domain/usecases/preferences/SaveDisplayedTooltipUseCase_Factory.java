/*
 * Supplies SaveDisplayedTooltipUseCase instances to the injector. The preferences data source and
 * the IO-qualified dispatcher are held as providers and read whenever get() creates a use case.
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
public final class SaveDisplayedTooltipUseCase_Factory implements Factory<SaveDisplayedTooltipUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Comes from the binding marked with the IoDispatcher qualifier recorded in the class
   * annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveDisplayedTooltipUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Holds no instance between calls; each request re-reads both providers, repository first, and
   * returns a newly constructed use case.
   */
  @Override
  public SaveDisplayedTooltipUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Stores the providers only; resolving them is left to get().
   */
  public static SaveDisplayedTooltipUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveDisplayedTooltipUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers with ready dependencies skip the providers and construct directly.
   */
  public static SaveDisplayedTooltipUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SaveDisplayedTooltipUseCase(repository, dispatcher);
  }
}
