/*
 * Supplies GetHealthInstitutionUseCase instances to Dagger from three providers: a
 * SignUpRepository, a CoroutineDispatcher and a HealthInstitutionMapper. Construction only stores
 * the providers. Each get() resolves all three and passes them to newInstance, which calls the use
 * case constructor and so returns a new object every time. The static create and newInstance
 * methods let other wiring build the factory or one instance without calling get().
 */
package cl.belbetor.ecommerce.domain.usecases.signup;

import cl.belbetor.ecommerce.data.sources.signup.SignUpRepository;
import cl.belbetor.ecommerce.domain.usecases.signup.mapper.HealthInstitutionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetHealthInstitutionUseCase_Factory implements Factory<GetHealthInstitutionUseCase> {
  private final Provider<SignUpRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Unlike the two-dependency factories, this one also feeds a mapper into the use case; it is
   * resolved on every get() like the other providers.
   */
  private final Provider<HealthInstitutionMapper> mapperProvider;

  public GetHealthInstitutionUseCase_Factory(Provider<SignUpRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<HealthInstitutionMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetHealthInstitutionUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetHealthInstitutionUseCase_Factory create(
      Provider<SignUpRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<HealthInstitutionMapper> mapperProvider) {
    return new GetHealthInstitutionUseCase_Factory(repositoryProvider, dispatcherProvider, mapperProvider);
  }

  public static GetHealthInstitutionUseCase newInstance(SignUpRepository repository,
      CoroutineDispatcher dispatcher, HealthInstitutionMapper mapper) {
    return new GetHealthInstitutionUseCase(repository, dispatcher, mapper);
  }
}
