/*
 * Creates GetBasketProductsSummaryUseCase instances for Dagger from three stored providers for a
 * BasketDataSource, a BasketMapper and a CoroutineDispatcher. When Dagger calls get(), the factory
 * resolves each provider and forwards the values to newInstance, which invokes the use case
 * constructor. create() is the static way to build the factory, and newInstance() bypasses
 * providers entirely.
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
 * Dagger metadata: an empty scope and the fully qualified IoDispatcher qualifier.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetBasketProductsSummaryUseCase_Factory implements Factory<GetBasketProductsSummaryUseCase> {
  private final Provider<BasketDataSource> repositoryProvider;

  private final Provider<BasketMapper> basketMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetBasketProductsSummaryUseCase_Factory(Provider<BasketDataSource> repositoryProvider,
      Provider<BasketMapper> basketMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.basketMapperProvider = basketMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetBasketProductsSummaryUseCase get() {
    // Each provider must be non-null, since all three are dereferenced here. The call builds a new
    // use case every time and retains none.
    return newInstance(repositoryProvider.get(), basketMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetBasketProductsSummaryUseCase_Factory create(
      Provider<BasketDataSource> repositoryProvider, Provider<BasketMapper> basketMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetBasketProductsSummaryUseCase_Factory(repositoryProvider, basketMapperProvider, dispatcherProvider);
  }

  public static GetBasketProductsSummaryUseCase newInstance(BasketDataSource repository,
      BasketMapper basketMapper, CoroutineDispatcher dispatcher) {
    return new GetBasketProductsSummaryUseCase(repository, basketMapper, dispatcher);
  }
}
