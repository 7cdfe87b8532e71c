/*
 * Supplies GetTurnsUseCase objects from three providers: a TurnsDataSource, a CoroutineDispatcher
 * and a TurnsMapper. Construction only records the providers. Each get() reads every provider
 * once, in parameter order, and hands the values to newInstance, which calls the use-case
 * constructor.
 */
package cl.belbetor.ecommerce.domain.usecases.turns;

import cl.belbetor.ecommerce.data.sources.turns.TurnsDataSource;
import cl.belbetor.ecommerce.domain.usecases.turns.mapper.TurnsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetTurnsUseCase_Factory implements Factory<GetTurnsUseCase> {
  private final Provider<TurnsDataSource> turnsDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TurnsMapper> mapperProvider;

  public GetTurnsUseCase_Factory(Provider<TurnsDataSource> turnsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TurnsMapper> mapperProvider) {
    this.turnsDataSourceProvider = turnsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetTurnsUseCase get() {
    // Each call returns a distinct GetTurnsUseCase because no instance is cached here; any
    // exception from a provider leaves this method unchanged.
    return newInstance(turnsDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetTurnsUseCase_Factory create(
      Provider<TurnsDataSource> turnsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TurnsMapper> mapperProvider) {
    return new GetTurnsUseCase_Factory(turnsDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  public static GetTurnsUseCase newInstance(TurnsDataSource turnsDataSource,
      CoroutineDispatcher dispatcher, TurnsMapper mapper) {
    return new GetTurnsUseCase(turnsDataSource, dispatcher, mapper);
  }
}
