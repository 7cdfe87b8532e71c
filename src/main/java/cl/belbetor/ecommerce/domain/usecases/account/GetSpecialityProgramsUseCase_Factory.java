/*
 * Supplies GetSpecialityProgramsUseCase to Dagger by combining an account data source, a coroutine
 * dispatcher and a speciality program menu mapper. create wraps the three providers once, and
 * get() resolves them on demand and forwards the values to newInstance. newInstance calls the
 * constructor directly and can also be used with ready-made objects, for example in tests, without
 * any provider.
 */
package cl.belbetor.ecommerce.domain.usecases.account;

import cl.belbetor.ecommerce.data.sources.account.AccountDataSource;
import cl.belbetor.ecommerce.domain.usecases.account.mapper.SpecialityProgramMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
public final class GetSpecialityProgramsUseCase_Factory implements Factory<GetSpecialityProgramsUseCase> {
  private final Provider<AccountDataSource> accountDataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SpecialityProgramMenuMapper> mapperProvider;

  public GetSpecialityProgramsUseCase_Factory(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SpecialityProgramMenuMapper> mapperProvider) {
    this.accountDataSourceProvider = accountDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public GetSpecialityProgramsUseCase get() {
    // The providers are resolved in the same order as the newInstance parameters (data source,
    // dispatcher, mapper), and that order has to match the use case constructor.
    return newInstance(accountDataSourceProvider.get(), dispatcherProvider.get(), mapperProvider.get());
  }

  public static GetSpecialityProgramsUseCase_Factory create(
      Provider<AccountDataSource> accountDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SpecialityProgramMenuMapper> mapperProvider) {
    return new GetSpecialityProgramsUseCase_Factory(accountDataSourceProvider, dispatcherProvider, mapperProvider);
  }

  /**
   * The parameter types alone keep the mapper and the data source from being swapped, because each
   * has a distinct type.
   */
  public static GetSpecialityProgramsUseCase newInstance(AccountDataSource accountDataSource,
      CoroutineDispatcher dispatcher, SpecialityProgramMenuMapper mapper) {
    return new GetSpecialityProgramsUseCase(accountDataSource, dispatcher, mapper);
  }
}
