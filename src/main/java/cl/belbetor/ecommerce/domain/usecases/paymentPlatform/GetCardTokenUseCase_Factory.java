/*
 * Creates GetCardTokenUseCase instances from a payment platform data source and a coroutine
 * dispatcher, both obtained through stored providers. The create method builds the factory around
 * those providers. Each get call resolves both providers and passes the results to newInstance,
 * which calls the constructor. No result is cached, so the instance from one get call is never
 * handed out again by a later one.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentPlatform;

import cl.belbetor.ecommerce.data.sources.paymentPlatform.PaymentPlatformDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier name is kept here as metadata for the injector.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetCardTokenUseCase_Factory implements Factory<GetCardTokenUseCase> {
  private final Provider<PaymentPlatformDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCardTokenUseCase_Factory(Provider<PaymentPlatformDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCardTokenUseCase get() {
    // The payment platform data source is requested before the dispatcher because Java evaluates
    // arguments from left to right.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetCardTokenUseCase_Factory create(
      Provider<PaymentPlatformDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCardTokenUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetCardTokenUseCase newInstance(PaymentPlatformDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new GetCardTokenUseCase(repository, dispatcher);
  }
}
