/*
 * Builds UpdateAddressUseCase for Dagger from an address data source, an AddressMapper and a
 * coroutine dispatcher. It shares the mapper type and argument order with the add-address factory.
 * create stores the providers, and get() resolves them and delegates to newInstance, which calls
 * the constructor.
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
public final class UpdateAddressUseCase_Factory implements Factory<UpdateAddressUseCase> {
  private final Provider<AddressDataSource> repositoryProvider;

  private final Provider<AddressMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateAddressUseCase_Factory(Provider<AddressDataSource> repositoryProvider,
      Provider<AddressMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateAddressUseCase get() {
    // The providers are resolved in repository, mapper, dispatcher order on every call, so each
    // injection receives a separate use case.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static UpdateAddressUseCase_Factory create(Provider<AddressDataSource> repositoryProvider,
      Provider<AddressMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateAddressUseCase_Factory(repositoryProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * The signature follows the constructor order, so any change to the use case constructor must be
   * made here and in get() as well.
   */
  public static UpdateAddressUseCase newInstance(AddressDataSource repository,
      AddressMapper mapper, CoroutineDispatcher dispatcher) {
    return new UpdateAddressUseCase(repository, mapper, dispatcher);
  }
}
