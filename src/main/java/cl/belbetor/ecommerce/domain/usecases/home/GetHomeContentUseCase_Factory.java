/*
 * Produces GetHomeContentUseCase instances from a HomeRepository provider and a
 * CoroutineDispatcher provider. Each get() reads both providers, repository first, and passes the
 * results to newInstance, which invokes the use case constructor with them in that order.
 */
package cl.belbetor.ecommerce.domain.usecases.home;

import cl.belbetor.ecommerce.data.sources.home.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * No scope is named, so results are not cached. The qualifier entry selects the IoDispatcher
 * binding for the dispatcher.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetHomeContentUseCase_Factory implements Factory<GetHomeContentUseCase> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHomeContentUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHomeContentUseCase get() {
    // A new use case is built on every call, since the factory keeps no instance.
    return newInstance(homeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHomeContentUseCase_Factory create(Provider<HomeRepository> homeRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHomeContentUseCase_Factory(homeRepositoryProvider, dispatcherProvider);
  }

  public static GetHomeContentUseCase newInstance(HomeRepository homeRepository,
      CoroutineDispatcher dispatcher) {
    return new GetHomeContentUseCase(homeRepository, dispatcher);
  }
}
