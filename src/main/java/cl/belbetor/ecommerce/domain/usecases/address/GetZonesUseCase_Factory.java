/*
 * Supplies GetZonesUseCase to Dagger from an address data source and a coroutine dispatcher.
 * create wraps the two providers, and each get() resolves them and calls newInstance to run the
 * constructor. The factory caches nothing, so each injection gets its own use case.
 */
package cl.belbetor.ecommerce.domain.usecases.address;

import cl.belbetor.ecommerce.data.sources.address.AddressDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetZonesUseCase_Factory implements Factory<GetZonesUseCase> {
  private final Provider<AddressDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetZonesUseCase_Factory(Provider<AddressDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetZonesUseCase get() {
    // The arguments go in repository, dispatcher order, matching the two-parameter signature of
    // newInstance.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetZonesUseCase_Factory create(Provider<AddressDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetZonesUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Callers that already hold a data source and a dispatcher can build the use case here without
   * any provider.
   */
  public static GetZonesUseCase newInstance(AddressDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetZonesUseCase(repository, dispatcher);
  }
}
