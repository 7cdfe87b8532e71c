/*
 * Produces UpdateProductQuantityUseCase objects for Dagger from providers of a BasketDataSource, a
 * BasketMapper and a CoroutineDispatcher. The providers are held as final fields and resolved only
 * in get(), which forwards the values to newInstance for the constructor call. create() is the
 * static entry point for building the factory, and newInstance() needs no providers.
 */
package cl.belbetor.ecommerce.domain.usecases.basket;

import cl.belbetor.ecommerce.data.sources.basket.BasketDataSource;
import cl.belbetor.ecommerce.domain.usecases.basket.mapper.BasketMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Marks for Dagger that no scope applies and records the IoDispatcher qualifier by full name.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class UpdateProductQuantityUseCase_Factory implements Factory<UpdateProductQuantityUseCase> {
  private final Provider<BasketDataSource> repositoryProvider;

  private final Provider<BasketMapper> basketMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UpdateProductQuantityUseCase_Factory(Provider<BasketDataSource> repositoryProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.basketMapperProvider = basketMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateProductQuantityUseCase get() {
    // All three providers are consulted on every call, and no instance is retained, so each call
    // returns a separate use case built from the providers' current values.
    return newInstance(repositoryProvider.get(), basketMapperProvider.get(), dispatcherProvider.get());
  }

  public static UpdateProductQuantityUseCase_Factory create(
      Provider<BasketDataSource> repositoryProvider, Provider<BasketMapper> basketMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateProductQuantityUseCase_Factory(repositoryProvider, basketMapperProvider, dispatcherProvider);
  }

  public static UpdateProductQuantityUseCase newInstance(BasketDataSource repository,
      BasketMapper basketMapper, CoroutineDispatcher dispatcher) {
    return new UpdateProductQuantityUseCase(repository, basketMapper, dispatcher);
  }
}
