/*
 * Supplies ValidateParamsSignUpUseCase instances to Dagger, built from a SignUpDataSource and a
 * CoroutineDispatcher. The constructor only records the two providers, so nothing is resolved
 * until get() runs. get() then reads both and passes them to newInstance, which returns a new use
 * case each call.
 */
package cl.belbetor.ecommerce.domain.usecases.signup;

import cl.belbetor.ecommerce.data.sources.signup.SignUpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class ValidateParamsSignUpUseCase_Factory implements Factory<ValidateParamsSignUpUseCase> {
  private final Provider<SignUpDataSource> signUpRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ValidateParamsSignUpUseCase_Factory(Provider<SignUpDataSource> signUpRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.signUpRepositoryProvider = signUpRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ValidateParamsSignUpUseCase get() {
    return newInstance(signUpRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ValidateParamsSignUpUseCase_Factory create(
      Provider<SignUpDataSource> signUpRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ValidateParamsSignUpUseCase_Factory(signUpRepositoryProvider, dispatcherProvider);
  }

  /**
   * This method is static so that callers already holding a data source and a dispatcher can build
   * the use case without creating a factory or any providers.
   */
  public static ValidateParamsSignUpUseCase newInstance(SignUpDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new ValidateParamsSignUpUseCase(repository, dispatcher);
  }
}
