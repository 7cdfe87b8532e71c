/*
 * Supplies GetHealthNeedsSubscribedProductsUseCase instances from providers of a
 * HealthNeedsRepository, a HealthNeedsSubscriptionProductsMapper and a CoroutineDispatcher. The
 * providers are kept as given at construction. On each get() the factory resolves all three and
 * passes them to newInstance, which alone invokes the use case constructor.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds;

import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsRepository;
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper.HealthNeedsSubscriptionProductsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * With no scope named, the factory holds no instance between calls. The qualifier entry ties the
 * dispatcher parameter to the IoDispatcher binding rather than to any other CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetHealthNeedsSubscribedProductsUseCase_Factory implements Factory<GetHealthNeedsSubscribedProductsUseCase> {
  private final Provider<HealthNeedsRepository> healthNeedsRepositoryProvider;

  private final Provider<HealthNeedsSubscriptionProductsMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHealthNeedsSubscribedProductsUseCase_Factory(
      Provider<HealthNeedsRepository> healthNeedsRepositoryProvider,
      Provider<HealthNeedsSubscriptionProductsMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.healthNeedsRepositoryProvider = healthNeedsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHealthNeedsSubscribedProductsUseCase get() {
    // Each call constructs a fresh use case. A null from any provider is not checked here and goes
    // straight to the constructor.
    return newInstance(healthNeedsRepositoryProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static GetHealthNeedsSubscribedProductsUseCase_Factory create(
      Provider<HealthNeedsRepository> healthNeedsRepositoryProvider,
      Provider<HealthNeedsSubscriptionProductsMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHealthNeedsSubscribedProductsUseCase_Factory(healthNeedsRepositoryProvider, mapperProvider, dispatcherProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers. get() also routes
   * through it, so construction happens in one place.
   */
  public static GetHealthNeedsSubscribedProductsUseCase newInstance(
      HealthNeedsRepository healthNeedsRepository, HealthNeedsSubscriptionProductsMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new GetHealthNeedsSubscribedProductsUseCase(healthNeedsRepository, mapper, dispatcher);
  }
}
