/*
 * Creates DeleteTurnUseCase objects from a TurnsDataSource provider and a CoroutineDispatcher
 * provider. Both providers are stored at construction. get() resolves them and passes the two
 * values to newInstance, which calls the constructor.
 */
package cl.belbetor.ecommerce.domain.usecases.turns;

import cl.belbetor.ecommerce.data.sources.turns.TurnsDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class DeleteTurnUseCase_Factory implements Factory<DeleteTurnUseCase> {
  private final Provider<TurnsDataSource> turnsDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteTurnUseCase_Factory(Provider<TurnsDataSource> turnsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.turnsDataSourceProvider = turnsDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteTurnUseCase get() {
    // A new DeleteTurnUseCase comes back on every call, with both dependencies fetched again from
    // their providers.
    return newInstance(turnsDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DeleteTurnUseCase_Factory create(
      Provider<TurnsDataSource> turnsDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteTurnUseCase_Factory(turnsDataSourceProvider, dispatcherProvider);
  }

  /**
   * Exposes direct construction for callers that already hold a data source and a dispatcher,
   * skipping the providers.
   */
  public static DeleteTurnUseCase newInstance(TurnsDataSource turnsDataSource,
      CoroutineDispatcher dispatcher) {
    return new DeleteTurnUseCase(turnsDataSource, dispatcher);
  }
}
