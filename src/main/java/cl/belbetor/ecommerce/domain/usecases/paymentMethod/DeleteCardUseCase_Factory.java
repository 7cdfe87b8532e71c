/*
 * Supplies DeleteCardUseCase objects, each built from a payment method data source and a coroutine
 * dispatcher. The two providers are fixed at construction, and get asks both of them for values
 * and hands the results to newInstance. Callers that already hold a data source and a dispatcher
 * can skip the providers by calling newInstance directly.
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
 * Class-level metadata naming the IoDispatcher qualifier for the injector.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class DeleteCardUseCase_Factory implements Factory<DeleteCardUseCase> {
  private final Provider<PaymentMethodDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteCardUseCase_Factory(Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteCardUseCase get() {
    // A new DeleteCardUseCase is constructed on each call, and nothing from an earlier call is
    // reused.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static DeleteCardUseCase_Factory create(
      Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteCardUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static DeleteCardUseCase newInstance(PaymentMethodDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new DeleteCardUseCase(repository, dispatcher);
  }
}
