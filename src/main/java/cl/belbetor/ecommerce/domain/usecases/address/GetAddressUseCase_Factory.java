/*
 * Creates GetAddressUseCase for Dagger from an address data source, a GetAddressMapper and a
 * coroutine dispatcher. The component keeps the factory from create and calls get(), which
 * resolves the three providers and passes them on to newInstance. This mapper type differs from
 * the AddressMapper used by the add and update factories.
 */
package cl.belbetor.ecommerce.domain.usecases.address;

import cl.belbetor.ecommerce.data.sources.address.AddressDataSource;
import cl.belbetor.ecommerce.domain.usecases.address.mapper.GetAddressMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetAddressUseCase_Factory implements Factory<GetAddressUseCase> {
  private final Provider<AddressDataSource> repositoryProvider;

  private final Provider<GetAddressMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAddressUseCase_Factory(Provider<AddressDataSource> repositoryProvider,
      Provider<GetAddressMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAddressUseCase get() {
    // The resolution order is repository, mapper, dispatcher, which matches newInstance and the
    // use case constructor, and a new use case is built on each call.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static GetAddressUseCase_Factory create(Provider<AddressDataSource> repositoryProvider,
      Provider<GetAddressMapper> mapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAddressUseCase_Factory(repositoryProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * Because the mapper type is GetAddressMapper, only that mapper can be passed here, and an
   * AddressMapper is rejected at compile time.
   */
  public static GetAddressUseCase newInstance(AddressDataSource repository, GetAddressMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new GetAddressUseCase(repository, mapper, dispatcher);
  }
}
