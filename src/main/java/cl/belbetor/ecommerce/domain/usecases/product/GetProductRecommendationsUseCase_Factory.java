/*
 * Builds GetProductRecommendationsUseCase instances for Dagger from three providers: a
 * ProductDataSource, a CoroutineDispatcher and a ProductRecommendationsMapper. The constructor and
 * create store all three in final fields. Each get resolves the providers in field order and
 * passes the values to newInstance, which calls the use case constructor with them in the same
 * order.
 */
package cl.belbetor.ecommerce.domain.usecases.product;

import cl.belbetor.ecommerce.data.sources.product.ProductDataSource;
import cl.belbetor.ecommerce.domain.usecases.product.mapper.ProductRecommendationsMapper;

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
public final class GetProductRecommendationsUseCase_Factory implements Factory<GetProductRecommendationsUseCase> {
  private final Provider<ProductDataSource> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The third dependency, which appears only in this factory; it is resolved after the data source
  // and dispatcher on each get.
  private final Provider<ProductRecommendationsMapper> productRecommendationsMapperProvider;

  public GetProductRecommendationsUseCase_Factory(Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProductRecommendationsMapper> productRecommendationsMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productRecommendationsMapperProvider = productRecommendationsMapperProvider;
  }

  @Override
  public GetProductRecommendationsUseCase get() {
    // Evaluates left to right, repository, then dispatcher, then mapper, and returns a new use
    // case per call; if any provider throws, the later ones are never asked.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), productRecommendationsMapperProvider.get());
  }

  public static GetProductRecommendationsUseCase_Factory create(
      Provider<ProductDataSource> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ProductRecommendationsMapper> productRecommendationsMapperProvider) {
    // Argument order must line up with the constructor's parameters, since all three are providers
    // of different types but are assigned positionally.
    return new GetProductRecommendationsUseCase_Factory(repositoryProvider, dispatcherProvider, productRecommendationsMapperProvider);
  }

  public static GetProductRecommendationsUseCase newInstance(ProductDataSource repository,
      CoroutineDispatcher dispatcher, ProductRecommendationsMapper productRecommendationsMapper) {
    // The three parameters reach the use case constructor in the order data source, dispatcher,
    // mapper, matching what get supplies.
    return new GetProductRecommendationsUseCase(repository, dispatcher, productRecommendationsMapper);
  }
}
