/*
 * Assembles GetCardsUseCase objects from three providers: a payment method data source, a
 * CardMapper and a coroutine dispatcher. The create method wraps the providers in a factory. Each
 * get call then requests one value from every provider and passes all three to newInstance, which
 * calls the use case constructor. The factory holds no instance of its own, so any sharing of the
 * mapper or data source depends on what those providers return.
 */
package cl.belbetor.ecommerce.domain.usecases.paymentMethod;

import cl.belbetor.ecommerce.data.sources.paymentMethods.PaymentMethodDataSource;
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.mapper.CardMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The IoDispatcher qualifier name is recorded here as metadata for the injector.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetCardsUseCase_Factory implements Factory<GetCardsUseCase> {
  private final Provider<PaymentMethodDataSource> repositoryProvider;

  private final Provider<CardMapper> cardMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetCardsUseCase_Factory(Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CardMapper> cardMapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cardMapperProvider = cardMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetCardsUseCase get() {
    // Arguments are evaluated left to right: the repository first, then the mapper, then the
    // dispatcher. A fresh GetCardsUseCase results from each call.
    return newInstance(repositoryProvider.get(), cardMapperProvider.get(), dispatcherProvider.get());
  }

  public static GetCardsUseCase_Factory create(
      Provider<PaymentMethodDataSource> repositoryProvider,
      Provider<CardMapper> cardMapperProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetCardsUseCase_Factory(repositoryProvider, cardMapperProvider, dispatcherProvider);
  }

  /**
   * Constructor parameters appear in the same order here as in get, so adding a dependency means
   * updating the field, the constructor, create, get and this method together.
   */
  public static GetCardsUseCase newInstance(PaymentMethodDataSource repository,
      CardMapper cardMapper, CoroutineDispatcher dispatcher) {
    return new GetCardsUseCase(repository, cardMapper, dispatcher);
  }
}
