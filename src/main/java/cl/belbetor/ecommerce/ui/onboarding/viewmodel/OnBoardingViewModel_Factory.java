/*
 * Builds OnBoardingViewModel instances by resolving a SetShowOnBoardingUseCase provider and a
 * ListenerConfigUseCase provider on each get call and passing the results to newInstance, which
 * invokes the constructor. The providers are kept as given and are not queried by the constructor
 * or by create, so dependency lookup happens only when a view model is requested.
 */
package cl.belbetor.ecommerce.ui.onboarding.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.preferences.SetShowOnBoardingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import unnamed.ListenerConfigUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<SetShowOnBoardingUseCase> setOnBoardingUseCaseProvider;

  private final Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider;

  public OnBoardingViewModel_Factory(
      Provider<SetShowOnBoardingUseCase> setOnBoardingUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider) {
    this.setOnBoardingUseCaseProvider = setOnBoardingUseCaseProvider;
    this.listenerConfigUseCaseProvider = listenerConfigUseCaseProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // The set-onboarding provider is read first and the listener-config provider second, in the
    // same order as the OnBoardingViewModel constructor; every call yields a new instance.
    return newInstance(setOnBoardingUseCaseProvider.get(), listenerConfigUseCaseProvider.get());
  }

  public static OnBoardingViewModel_Factory create(
      Provider<SetShowOnBoardingUseCase> setOnBoardingUseCaseProvider,
      Provider<ListenerConfigUseCase> listenerConfigUseCaseProvider) {
    return new OnBoardingViewModel_Factory(setOnBoardingUseCaseProvider, listenerConfigUseCaseProvider);
  }

  public static OnBoardingViewModel newInstance(SetShowOnBoardingUseCase setShowOnBoardingUseCase,
      ListenerConfigUseCase listenerConfigUseCase) {
    return new OnBoardingViewModel(setShowOnBoardingUseCase, listenerConfigUseCase);
  }
}
