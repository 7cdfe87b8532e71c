/*
 * Builds AddAddressUseCase for Dagger from an address data source, an address mapper and a
 * coroutine dispatcher. create captures the providers, and get() resolves them and calls
 * newInstance, which invokes the constructor. Unlike the account factories, the argument order
 * here is repository, mapper, dispatcher.
 */
package cl.belbetor.ecommerce.domain.usecases.address;

import cl.belbetor.ecommerce.data.sources.address.AddressDataSource;
import cl.belbetor.ecommerce.domain.usecases.address.mapper.AddressMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class AddAddressUseCase_Factory implements Factory<AddAddressUseCase> {
  private final Provider<AddressDataSource> repositoryProvider;

  private final Provider<AddressMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddAddressUseCase_Factory(Provider<AddressDataSource> repositoryProvider,
      Provider<AddressMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddAddressUseCase get() {
    // The resolution order mirrors the newInstance signature (repository, mapper, dispatcher), and
    // each call yields a fresh use case.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static AddAddressUseCase_Factory create(Provider<AddressDataSource> repositoryProvider,
      Provider<AddressMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddAddressUseCase_Factory(repositoryProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * The parameters keep the constructor order, so reordering the constructor means changing this
   * signature and the call in get() together.
   */
  public static AddAddressUseCase newInstance(AddressDataSource repository, AddressMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new AddAddressUseCase(repository, mapper, dispatcher);
  }
}
