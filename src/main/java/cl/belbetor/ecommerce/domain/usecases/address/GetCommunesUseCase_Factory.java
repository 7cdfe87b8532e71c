/*
 * Builds GetCommunesUseCase for Dagger from an AddressRepository and a coroutine dispatcher.
 * Unlike the other address factories, its source type is AddressRepository rather than
 * AddressDataSource, so the component needs a binding for that type. get() resolves both providers
 * and forwards them to newInstance.
 */
package cl.belbetor.ecommerce.domain.usecases.address;

import cl.belbetor.ecommerce.data.sources.address.AddressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetCommunesUseCase_Factory implements Factory<GetCommunesUseCase> {
  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCommunesUseCase_Factory(Provider<AddressRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCommunesUseCase get() {
    // Both dependencies are resolved again on each call, which produces a new use case every time.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCommunesUseCase_Factory create(Provider<AddressRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCommunesUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * The parameter type has to stay AddressRepository to match the use case constructor that this
   * method calls.
   */
  public static GetCommunesUseCase newInstance(AddressRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetCommunesUseCase(repository, dispatcher);
  }
}
