/*
 * Supplies RecoverPasswordUseCase instances to Dagger from a SignUpDataSource provider and a
 * CoroutineDispatcher provider. Both providers are kept from construction and resolved on each
 * get(). Their values go through newInstance to the use case constructor, giving a new object per
 * call.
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
public final class RecoverPasswordUseCase_Factory implements Factory<RecoverPasswordUseCase> {
  private final Provider<SignUpDataSource> signUpRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RecoverPasswordUseCase_Factory(Provider<SignUpDataSource> signUpRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.signUpRepositoryProvider = signUpRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecoverPasswordUseCase get() {
    // Whether repeated calls share one data source or dispatcher depends on how those providers
    // are bound, not on this factory, which calls get() on each provider every time.
    return newInstance(signUpRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static RecoverPasswordUseCase_Factory create(
      Provider<SignUpDataSource> signUpRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RecoverPasswordUseCase_Factory(signUpRepositoryProvider, dispatcherProvider);
  }

  public static RecoverPasswordUseCase newInstance(SignUpDataSource repository,
      CoroutineDispatcher dispatcher) {
    return new RecoverPasswordUseCase(repository, dispatcher);
  }
}
