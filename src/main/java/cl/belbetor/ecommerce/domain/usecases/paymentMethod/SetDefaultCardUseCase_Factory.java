/*
 * Supplies SetDefaultCardUseCase objects that depend on a payment method data source and a
 * coroutine dispatcher. The two providers passed to create or to the constructor are kept in final
 * fields. They are consulted only when get runs, so a provider is never invoked before the first
 * use case is requested. The newInstance method builds one directly from already resolved values.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentMethod;

import cl.belbetor.ecommerce.data.sources.paymentMethods.PaymentMethodDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Records the IoDispatcher qualifier name as class metadata.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class SetDefaultCardUseCase_Factory implements Factory<SetDefaultCardUseCase> {
  private final Provider<PaymentMethodDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SetDefaultCardUseCase_Factory(Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SetDefaultCardUseCase get() {
    // Each call resolves the repository and then the dispatcher, and returns a newly constructed
    // SetDefaultCardUseCase.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SetDefaultCardUseCase_Factory create(
      Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetDefaultCardUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SetDefaultCardUseCase newInstance(PaymentMethodDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SetDefaultCardUseCase(repository, dispatcher);
  }
}
