/*
 * Builds RefreshCheckoutBasketUseCase instances for Dagger from two providers, a BasketDataSource
 * and a CoroutineDispatcher; unlike the other basket factories here, it takes no BasketMapper.
 * get() resolves both providers and passes the values to newInstance, which calls the use case
 * constructor. create() wraps providers, and newInstance() takes plain values.
 */
package cl.belbetor.ecommerce.domain.usecases.basket;

import cl.belbetor.ecommerce.data.sources.basket.BasketDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger metadata: no scope, and the IoDispatcher qualifier named in full.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class RefreshCheckoutBasketUseCase_Factory implements Factory<RefreshCheckoutBasketUseCase> {
  private final Provider<BasketDataSource> basketDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RefreshCheckoutBasketUseCase_Factory(Provider<BasketDataSource> basketDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.basketDataSourceProvider = basketDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RefreshCheckoutBasketUseCase get() {
    // Both providers are read on each call and nothing is cached, so every call yields a new use
    // case.
    return newInstance(basketDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static RefreshCheckoutBasketUseCase_Factory create(
      Provider<BasketDataSource> basketDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RefreshCheckoutBasketUseCase_Factory(basketDataSourceProvider, dispatcherProvider);
  }

  public static RefreshCheckoutBasketUseCase newInstance(BasketDataSource basketDataSource,
      CoroutineDispatcher dispatcher) {
    return new RefreshCheckoutBasketUseCase(basketDataSource, dispatcher);
  }
}
