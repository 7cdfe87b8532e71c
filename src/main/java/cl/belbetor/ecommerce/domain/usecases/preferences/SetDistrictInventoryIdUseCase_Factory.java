/*
 * Builds SetDistrictInventoryIdUseCase instances by resolving a PreferencesDataSource and an
 * IO-qualified CoroutineDispatcher from providers on each request. Wiring code obtains the factory
 * through create and then calls get() whenever an instance is needed.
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
public final class SetDistrictInventoryIdUseCase_Factory implements Factory<SetDistrictInventoryIdUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Expected to resolve to the dispatcher bound under the IoDispatcher qualifier from the class
   * annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetDistrictInventoryIdUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call yields a separate use case object built from the providers' current values; nothing
   * is memoised.
   */
  @Override
  public SetDistrictInventoryIdUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Keeps the providers unresolved until get() is first invoked.
   */
  public static SetDistrictInventoryIdUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetDistrictInventoryIdUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SetDistrictInventoryIdUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetDistrictInventoryIdUseCase(repository, dispatcher);
  }
}
