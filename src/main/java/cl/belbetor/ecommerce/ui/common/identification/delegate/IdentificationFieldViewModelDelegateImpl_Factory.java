/*
 * Creates IdentificationFieldViewModelDelegateImpl instances for Dagger from three providers:
 * country validation rules, a sign-up parameter validation use case and a coroutine dispatcher.
 * get() resolves the three providers and passes the values to newInstance, which calls the
 * delegate constructor in the same order. create() is the static way to wrap the providers.
 */
package cl.belbetor.ecommerce.ui.common.identification.delegate;

import cl.belbetor.ecommerce.domain.usecases.signup.ValidateParamsSignUpUseCase;
import cl.belbetor.ecommerce.ui.signup.util.ValidationCountryRules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that a dependency is requested under the MainDispatcher
 * qualifier, so the binding supplied for it must be the qualified one. No scope is recorded, and
 * each get() builds a new delegate.
 */
@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.MainDispatcher")
@DaggerGenerated
public final class IdentificationFieldViewModelDelegateImpl_Factory implements Factory<IdentificationFieldViewModelDelegateImpl> {
  private final Provider<ValidationCountryRules> countryRulesProvider;

  private final Provider<ValidateParamsSignUpUseCase> validateParamsUseCaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public IdentificationFieldViewModelDelegateImpl_Factory(
      Provider<ValidationCountryRules> countryRulesProvider,
      Provider<ValidateParamsSignUpUseCase> validateParamsUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.countryRulesProvider = countryRulesProvider;
    this.validateParamsUseCaseProvider = validateParamsUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public IdentificationFieldViewModelDelegateImpl get() {
    // Evaluation is left to right, so if the country rules provider fails, the validation and
    // dispatcher providers are never called and no delegate is created.
    return newInstance(countryRulesProvider.get(), validateParamsUseCaseProvider.get(), coroutineDispatcherProvider.get());
  }

  public static IdentificationFieldViewModelDelegateImpl_Factory create(
      Provider<ValidationCountryRules> countryRulesProvider,
      Provider<ValidateParamsSignUpUseCase> validateParamsUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new IdentificationFieldViewModelDelegateImpl_Factory(countryRulesProvider, validateParamsUseCaseProvider, coroutineDispatcherProvider);
  }

  public static IdentificationFieldViewModelDelegateImpl newInstance(
      ValidationCountryRules countryRules, ValidateParamsSignUpUseCase validateParamsUseCase,
      CoroutineDispatcher coroutineDispatcher) {
    return new IdentificationFieldViewModelDelegateImpl(countryRules, validateParamsUseCase, coroutineDispatcher);
  }
}
