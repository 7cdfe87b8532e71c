/*
 * Creates PaymentMethodViewModel objects for Dagger from six dependency providers. The
 * constructor, or create(), only stores the providers. Each later get() takes one value from every
 * provider and passes them to newInstance, which calls the view model's constructor. The factory
 * holds no view model itself, so every get() returns a new one. The qualifier recorded in
 * @QualifierMetadata shows that at least one of these dependencies is requested under that
 * qualifier rather than by its type alone.
 */
package cl.belbetor.ecommerce.ui.paymentMethod.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.paymentMethod.DeleteCardUseCase;
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.GetCardsUseCase;
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.SaveCardUseCase;
import cl.belbetor.ecommerce.domain.usecases.paymentMethod.SetDefaultCardUseCase;
import cl.belbetor.ecommerce.domain.usecases.paymentPlatform.GetCardTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.MainDispatcher")
@DaggerGenerated
public final class PaymentMethodViewModel_Factory implements Factory<PaymentMethodViewModel> {
  /**
   * Providers are kept unresolved, so each dependency is looked up again on every get() rather
   * than once when the factory is built.
   */
  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  private final Provider<SaveCardUseCase> saveCardUseCaseProvider;

  private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

  private final Provider<GetCardTokenUseCase> getCardTokenUseCaseProvider;

  private final Provider<SetDefaultCardUseCase> setDefaultCardUseCaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public PaymentMethodViewModel_Factory(Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<SaveCardUseCase> saveCardUseCaseProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetCardTokenUseCase> getCardTokenUseCaseProvider,
      Provider<SetDefaultCardUseCase> setDefaultCardUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    // Only stores the providers; nothing is resolved here, so building the factory does not build
    // any dependency.
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
    this.saveCardUseCaseProvider = saveCardUseCaseProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getCardTokenUseCaseProvider = getCardTokenUseCaseProvider;
    this.setDefaultCardUseCaseProvider = setDefaultCardUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public PaymentMethodViewModel get() {
    // Providers are resolved left to right in the view model's constructor order. All six types
    // differ, so an argument put in the wrong position here or in newInstance fails to compile
    // instead of being passed silently to the wrong parameter.
    return newInstance(deleteCardUseCaseProvider.get(), saveCardUseCaseProvider.get(), getCardsUseCaseProvider.get(), getCardTokenUseCaseProvider.get(), setDefaultCardUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving them. It does the same as
   * the constructor.
   */
  public static PaymentMethodViewModel_Factory create(
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<SaveCardUseCase> saveCardUseCaseProvider,
      Provider<GetCardsUseCase> getCardsUseCaseProvider,
      Provider<GetCardTokenUseCase> getCardTokenUseCaseProvider,
      Provider<SetDefaultCardUseCase> setDefaultCardUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new PaymentMethodViewModel_Factory(deleteCardUseCaseProvider, saveCardUseCaseProvider, getCardsUseCaseProvider, getCardTokenUseCaseProvider, setDefaultCardUseCaseProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, skipping the providers. get()
   * also ends here, so a change to the view model's constructor needs only this call and get()'s
   * argument list updated.
   */
  public static PaymentMethodViewModel newInstance(DeleteCardUseCase deleteCardUseCase,
      SaveCardUseCase saveCardUseCase, GetCardsUseCase getCardsUseCase,
      GetCardTokenUseCase getCardTokenUseCase, SetDefaultCardUseCase setDefaultCardUseCase,
      CoroutineDispatcher coroutineDispatcher) {
    return new PaymentMethodViewModel(deleteCardUseCase, saveCardUseCase, getCardsUseCase, getCardTokenUseCase, setDefaultCardUseCase, coroutineDispatcher);
  }
}
