/*
 * Provides SetStateLogoutUseCase instances to the injector. It holds providers for
 * PreferencesDataSource and the IO-qualified dispatcher, reading both whenever get() builds a new
 * use case.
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
public final class SetStateLogoutUseCase_Factory implements Factory<SetStateLogoutUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Expected to deliver the dispatcher bound under the IoDispatcher qualifier named in the class
   * annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetStateLogoutUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call constructs a distinct use case, repository resolved first, then dispatcher.
   */
  @Override
  public SetStateLogoutUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only records the providers; no lookup happens until get().
   */
  public static SetStateLogoutUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetStateLogoutUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Allows direct construction when the caller already holds both dependencies.
   */
  public static SetStateLogoutUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetStateLogoutUseCase(repository, dispatcher);
  }
}
