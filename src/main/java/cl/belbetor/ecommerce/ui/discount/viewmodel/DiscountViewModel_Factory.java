/*
 * Creates DiscountViewModel objects from a mapper, two use cases and an analytics delegate. The
 * constructor stores four providers without reading them. Each get() call reads all four in a
 * fixed order and hands the values to newInstance, which calls the view model constructor. The
 * static create method wraps the providers in a factory, and newInstance serves callers that
 * already hold the dependencies.
 */
package cl.belbetor.ecommerce.ui.discount.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.account.GetMyDiscountsMenuUseCase;
import cl.belbetor.ecommerce.domain.usecases.setting.GetPromotionsUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.discount.mapper.DiscountMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean the dependencies are bound by plain type and no
 * instance is reused by this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscountViewModel_Factory implements Factory<DiscountViewModel> {
  private final Provider<DiscountMapper> mapperProvider;

  private final Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

  private final Provider<GetMyDiscountsMenuUseCase> getMyDiscountsMenuUseCaseProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  public DiscountViewModel_Factory(Provider<DiscountMapper> mapperProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<GetMyDiscountsMenuUseCase> getMyDiscountsMenuUseCaseProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.mapperProvider = mapperProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
    this.getMyDiscountsMenuUseCaseProvider = getMyDiscountsMenuUseCaseProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  @Override
  public DiscountViewModel get() {
    // Each call reads the providers mapper-first and analytics-last, then returns a new view
    // model. An exception from any provider stops construction before the providers after it are
    // read.
    return newInstance(mapperProvider.get(), getPromotionsUseCaseProvider.get(), getMyDiscountsMenuUseCaseProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  public static DiscountViewModel_Factory create(Provider<DiscountMapper> mapperProvider,
      Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider,
      Provider<GetMyDiscountsMenuUseCase> getMyDiscountsMenuUseCaseProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new DiscountViewModel_Factory(mapperProvider, getPromotionsUseCaseProvider, getMyDiscountsMenuUseCaseProvider, analyticsViewModelDelegateProvider);
  }

  /**
   * Forwards the four arguments unchanged and in the same order as get(). Because every parameter
   * has a distinct type, a misordered argument is a compile error.
   */
  public static DiscountViewModel newInstance(DiscountMapper mapper, GetPromotionsUseCase gpuc,
      GetMyDiscountsMenuUseCase gmdmuc, AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    return new DiscountViewModel(mapper, gpuc, gmdmuc, analyticsViewModelDelegate);
  }
}
