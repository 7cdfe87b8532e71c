/*
 * Builds GetDistrictInventoryIdUseCase objects for dependency injection. It pulls a
 * PreferencesDataSource and a CoroutineDispatcher from two providers each time one is requested,
 * and also offers static helpers to wrap providers or construct directly.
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
public final class GetDistrictInventoryIdUseCase_Factory implements Factory<GetDistrictInventoryIdUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Resolves to the dispatcher bound under the IoDispatcher qualifier named in the class
   * annotation.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetDistrictInventoryIdUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Every call constructs a new use case, since nothing is cached here; the repository provider is
   * asked before the dispatcher provider.
   */
  @Override
  public GetDistrictInventoryIdUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only stores the providers; neither is invoked until get() runs.
   */
  public static GetDistrictInventoryIdUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetDistrictInventoryIdUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetDistrictInventoryIdUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetDistrictInventoryIdUseCase(repository, dispatcher);
  }
}
