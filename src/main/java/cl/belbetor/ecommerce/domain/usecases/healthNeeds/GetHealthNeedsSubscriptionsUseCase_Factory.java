/*
 * Creates GetHealthNeedsSubscriptionsUseCase objects from providers of a HealthNeedsRepository, a
 * HealthNeedsSubscriptionsMapper and a CoroutineDispatcher. Construction only stores the
 * providers. get() reads one value from each provider and forwards the three, in the same order,
 * to newInstance for the actual constructor call.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds;

import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsRepository;
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper.HealthNeedsSubscriptionsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope metadata is empty, so every request is served by a new object. The listed qualifier
 * means the dispatcher comes from the IoDispatcher binding.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetHealthNeedsSubscriptionsUseCase_Factory implements Factory<GetHealthNeedsSubscriptionsUseCase> {
  private final Provider<HealthNeedsRepository> healthNeedsRepositoryProvider;

  private final Provider<HealthNeedsSubscriptionsMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHealthNeedsSubscriptionsUseCase_Factory(
      Provider<HealthNeedsRepository> healthNeedsRepositoryProvider,
      Provider<HealthNeedsSubscriptionsMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.healthNeedsRepositoryProvider = healthNeedsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHealthNeedsSubscriptionsUseCase get() {
    // Repository, mapper and dispatcher are resolved in that order on every call. No instance is
    // reused between calls.
    return newInstance(healthNeedsRepositoryProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor. The providers are stored, not read, so nothing is
   * resolved until get() runs.
   */
  public static GetHealthNeedsSubscriptionsUseCase_Factory create(
      Provider<HealthNeedsRepository> healthNeedsRepositoryProvider,
      Provider<HealthNeedsSubscriptionsMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHealthNeedsSubscriptionsUseCase_Factory(healthNeedsRepositoryProvider, mapperProvider, dispatcherProvider);
  }

  public static GetHealthNeedsSubscriptionsUseCase newInstance(
      HealthNeedsRepository healthNeedsRepository, HealthNeedsSubscriptionsMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new GetHealthNeedsSubscriptionsUseCase(healthNeedsRepository, mapper, dispatcher);
  }
}
