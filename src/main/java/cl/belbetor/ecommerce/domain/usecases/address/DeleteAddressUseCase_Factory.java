/*
 * Supplies DeleteAddressUseCase to Dagger with just an address data source and a coroutine
 * dispatcher, and no mapper. create wraps the two providers, and get() resolves both and passes
 * them to newInstance, which calls the constructor.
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
public final class DeleteAddressUseCase_Factory implements Factory<DeleteAddressUseCase> {
  private final Provider<AddressDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteAddressUseCase_Factory(Provider<AddressDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteAddressUseCase get() {
    // Both providers are resolved on every call, so the factory never reuses a use case between
    // injections.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static DeleteAddressUseCase_Factory create(Provider<AddressDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteAddressUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * The direct constructor call lets callers supply a data source and a dispatcher of their own
   * without Dagger.
   */
  public static DeleteAddressUseCase newInstance(AddressDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new DeleteAddressUseCase(repository, dispatcher);
  }
}
