/*
 * Builds LoginViewModel objects for Dagger's graph from seven Provider inputs. These are two use
 * cases that read and set the first-login state, the ValidationRules object, and four delegates
 * for customer info, sign-in, side menu and session. create stores the providers in a new factory.
 * Each get call then draws one value from every provider and passes them to the static
 * newInstance, which calls the constructor. Code that already holds the seven dependencies can
 * call newInstance directly and skip the providers.
 */
package cl.belbetor.ecommerce.ui.login.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.preferences.GetFirstLoginStateUseCase;
import cl.belbetor.ecommerce.domain.usecases.preferences.SetFirstLoginUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.CustomerInfoDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SessionViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SideMenuDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.SignInViewModelDelegate;
import cl.belbetor.ecommerce.util.ValidationRules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // Supplies the GetFirstLoginStateUseCase that fills the first constructor slot. All seven
  // provider fields are final, are set only by the constructor and are never null-checked.
  private final Provider<GetFirstLoginStateUseCase> isFirstLoginUseCaseProvider;

  private final Provider<SetFirstLoginUseCase> setFirstLoginUseCaseProvider;

  private final Provider<ValidationRules> validationRulesProvider;

  private final Provider<CustomerInfoDelegate> customerInfoDelegateProvider;

  private final Provider<SignInViewModelDelegate> signInViewModelDelegateProvider;

  private final Provider<SideMenuDelegate> sideMenuDelegateProvider;

  private final Provider<SessionViewModelDelegate> sessionViewModelDelegateProvider;

  public LoginViewModel_Factory(Provider<GetFirstLoginStateUseCase> isFirstLoginUseCaseProvider,
      Provider<SetFirstLoginUseCase> setFirstLoginUseCaseProvider,
      Provider<ValidationRules> validationRulesProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<SignInViewModelDelegate> signInViewModelDelegateProvider,
      Provider<SideMenuDelegate> sideMenuDelegateProvider,
      Provider<SessionViewModelDelegate> sessionViewModelDelegateProvider) {
    // The constructor only stores the providers and calls none of them, so no dependency is
    // created until get runs.
    this.isFirstLoginUseCaseProvider = isFirstLoginUseCaseProvider;
    this.setFirstLoginUseCaseProvider = setFirstLoginUseCaseProvider;
    this.validationRulesProvider = validationRulesProvider;
    this.customerInfoDelegateProvider = customerInfoDelegateProvider;
    this.signInViewModelDelegateProvider = signInViewModelDelegateProvider;
    this.sideMenuDelegateProvider = sideMenuDelegateProvider;
    this.sessionViewModelDelegateProvider = sessionViewModelDelegateProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are called left to right in field order, once each per get call. An exception
    // from any of them stops the build before LoginViewModel's constructor runs and leaves the
    // later providers uncalled. Each call asks the providers afresh, so whether view models share
    // a delegate depends on that binding's scope.
    return newInstance(isFirstLoginUseCaseProvider.get(), setFirstLoginUseCaseProvider.get(), validationRulesProvider.get(), customerInfoDelegateProvider.get(), signInViewModelDelegateProvider.get(), sideMenuDelegateProvider.get(), sessionViewModelDelegateProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<GetFirstLoginStateUseCase> isFirstLoginUseCaseProvider,
      Provider<SetFirstLoginUseCase> setFirstLoginUseCaseProvider,
      Provider<ValidationRules> validationRulesProvider,
      Provider<CustomerInfoDelegate> customerInfoDelegateProvider,
      Provider<SignInViewModelDelegate> signInViewModelDelegateProvider,
      Provider<SideMenuDelegate> sideMenuDelegateProvider,
      Provider<SessionViewModelDelegate> sessionViewModelDelegateProvider) {
    // Forwards the providers unchanged. The parameter order here, in the constructor and in
    // newInstance must stay the same.
    return new LoginViewModel_Factory(isFirstLoginUseCaseProvider, setFirstLoginUseCaseProvider, validationRulesProvider, customerInfoDelegateProvider, signInViewModelDelegateProvider, sideMenuDelegateProvider, sessionViewModelDelegateProvider);
  }

  // Each argument goes straight to LoginViewModel in the order its constructor declares. No checks
  // are added, so null arguments reach the constructor as they are.
  public static LoginViewModel newInstance(GetFirstLoginStateUseCase isFirstLoginUseCase,
      SetFirstLoginUseCase setFirstLoginUseCase, ValidationRules validationRules,
      CustomerInfoDelegate customerInfoDelegate,
      SignInViewModelDelegate signInViewModelDelegate, SideMenuDelegate sideMenuDelegate,
      SessionViewModelDelegate sessionViewModelDelegate) {
    return new LoginViewModel(isFirstLoginUseCase, setFirstLoginUseCase, validationRules, customerInfoDelegate, signInViewModelDelegate, sideMenuDelegate, sessionViewModelDelegate);
  }
}
