/*
 * Produces TakeTurnUseCase objects from the same three provider types as GetTurnsUseCase_Factory:
 * a TurnsDataSource, a CoroutineDispatcher and a TurnsMapper. The constructor and create store the
 * providers without resolving them. get() fetches one value from each provider and calls
 * newInstance, which builds the use case directly.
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
public final class TakeTurnUseCase_Factory implements Factory<TakeTurnUseCase> {
  private final Provider<TurnsDataSource> turnsDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TurnsMapper> mapperProvider;

  public TakeTurnUseCase_Factory(Provider<TurnsDataSource> turnsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TurnsMapper> mapperProvider) {
    this.turnsDataSourceProvider = turnsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TakeTurnUseCase get() {
    // Resolution order is data source, then dispatcher, then mapper. A failure in an earlier
    // provider means the later providers are never asked.
    return newInstance(turnsDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static TakeTurnUseCase_Factory create(
      Provider<TurnsDataSource> turnsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<TurnsMapper> mapperProvider) {
    return new TakeTurnUseCase_Factory(turnsDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * Because the parameter types are distinct, the order is enforced at compile time. This is also
   * the route for building the use case from values already in hand.
   */
  public static TakeTurnUseCase newInstance(TurnsDataSource turnsDataSource,
      CoroutineDispatcher dispatcher, TurnsMapper mapper) {
    return new TakeTurnUseCase(turnsDataSource, dispatcher, mapper);
  }
}
