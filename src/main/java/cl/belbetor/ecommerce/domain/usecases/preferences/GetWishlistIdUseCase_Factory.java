/*
 * Creates GetWishlistIdUseCase objects on request, drawing a PreferencesDataSource and an
 * IO-qualified dispatcher from stored providers. The static helpers support wiring either from
 * providers or from concrete values.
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
public final class GetWishlistIdUseCase_Factory implements Factory<GetWishlistIdUseCase> {
  private final Provider<PreferencesDataSource> repositoryProvider;

  /**
   * Tied to the IoDispatcher qualifier named in the annotation on this class.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetWishlistIdUseCase_Factory(Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Builds a new instance per call, so any sharing of the data source depends only on how its
   * provider is scoped.
   */
  @Override
  public GetWishlistIdUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetWishlistIdUseCase_Factory create(
      Provider<PreferencesDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetWishlistIdUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Shared construction path for get() and for callers supplying concrete dependencies themselves.
   */
  public static GetWishlistIdUseCase newInstance(PreferencesDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetWishlistIdUseCase(repository, dispatcher);
  }
}
