/*
 * Builds GetHealthNeedsContentUseCase objects for the dependency graph from three providers: a
 * HealthNeedsRepository, a HealthNeedsItemsMapper and a CoroutineDispatcher. The constructor only
 * stores the providers. Each get() pulls one value from each provider and hands the three to
 * newInstance, which calls the use case constructor with them.
 */
package cl.belbetor.ecommerce.domain.usecases.healthNeeds;

import cl.belbetor.ecommerce.data.sources.healthNeeds.HealthNeedsRepository;
import cl.belbetor.ecommerce.domain.usecases.healthNeeds.mapper.HealthNeedsItemsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetHealthNeedsContentUseCase_Factory implements Factory<GetHealthNeedsContentUseCase> {
  private final Provider<HealthNeedsRepository> healthNeedsRepositoryProvider;

  private final Provider<HealthNeedsItemsMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHealthNeedsContentUseCase_Factory(
      Provider<HealthNeedsRepository> healthNeedsRepositoryProvider,
      Provider<HealthNeedsItemsMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.healthNeedsRepositoryProvider = healthNeedsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHealthNeedsContentUseCase get() {
    // Providers are read in constructor-parameter order: repository, then mapper, then dispatcher.
    // Calling get() twice yields two separate use case objects.
    return newInstance(healthNeedsRepositoryProvider.get(), mapperProvider.get(), dispatcherProvider.get());
  }

  public static GetHealthNeedsContentUseCase_Factory create(
      Provider<HealthNeedsRepository> healthNeedsRepositoryProvider,
      Provider<HealthNeedsItemsMapper> mapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHealthNeedsContentUseCase_Factory(healthNeedsRepositoryProvider, mapperProvider, dispatcherProvider);
  }

  public static GetHealthNeedsContentUseCase newInstance(
      HealthNeedsRepository healthNeedsRepository, HealthNeedsItemsMapper mapper,
      CoroutineDispatcher dispatcher) {
    return new GetHealthNeedsContentUseCase(healthNeedsRepository, mapper, dispatcher);
  }
}
