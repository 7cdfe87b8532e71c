/*
 * Creates GetHealthNeedsTermsAndConditionsUseCase objects for Dagger, which unlike its sibling
 * factories depends on a DetailProductRepository rather than a ProductDataSource. A repository
 * provider and a CoroutineDispatcher provider are held in final fields set by the constructor or
 * create. Every get resolves both and builds a new use case through newInstance.
 */
package cl.belbetor.ecommerce.domain.usecases.product;

import cl.belbetor.ecommerce.data.sources.detail.DetailProductRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("cl.belbetor.ecommerce.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetHealthNeedsTermsAndConditionsUseCase_Factory implements Factory<GetHealthNeedsTermsAndConditionsUseCase> {
  // Supplies the detail product repository, which is the only data dependency this use case
  // receives.
  private final Provider<DetailProductRepository> detailProductRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetHealthNeedsTermsAndConditionsUseCase_Factory(
      Provider<DetailProductRepository> detailProductRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.detailProductRepositoryProvider = detailProductRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetHealthNeedsTermsAndConditionsUseCase get() {
    // The repository is resolved first, then the dispatcher; if either provider throws, no use
    // case is created and the error reaches the caller.
    return newInstance(detailProductRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetHealthNeedsTermsAndConditionsUseCase_Factory create(
      Provider<DetailProductRepository> detailProductRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetHealthNeedsTermsAndConditionsUseCase_Factory(detailProductRepositoryProvider, dispatcherProvider);
  }

  // Parameter order, repository then dispatcher, mirrors the use case constructor and the order in
  // which get passes values.
  public static GetHealthNeedsTermsAndConditionsUseCase newInstance(
      DetailProductRepository detailProductRepository, CoroutineDispatcher dispatcher) {
    return new GetHealthNeedsTermsAndConditionsUseCase(detailProductRepository, dispatcher);
  }
}
