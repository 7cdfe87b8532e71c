/*
 * Produces SaveCardUseCase instances from a payment method data source provider and a coroutine
 * dispatcher provider. The create method and the public constructor both just keep the two
 * providers. The get method resolves both providers and forwards them to newInstance. Each call to
 * get gives back a separate SaveCardUseCase, since the factory never stores the one it built.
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
 * Metadata naming the IoDispatcher qualifier, read by the injector when it wires the dispatcher
 * dependency.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class SaveCardUseCase_Factory implements Factory<SaveCardUseCase> {
  private final Provider<PaymentMethodDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveCardUseCase_Factory(Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveCardUseCase get() {
    // The repository provider is called before the dispatcher provider, and both are consulted
    // anew each time.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveCardUseCase_Factory create(
      Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveCardUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static SaveCardUseCase newInstance(PaymentMethodDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new SaveCardUseCase(repository, dispatcher);
  }
}
