/*
 * Supplies CategoryViewModel instances from three providers: subcategory lookup, basket delegate
 * and analytics delegate. The providers are stored at construction, and every get() resolves each
 * provider once and builds a new view model through newInstance.
 */
package cl.belbetor.ecommerce.ui.category.viewmodel;

import cl.belbetor.ecommerce.domain.usecases.category.GetCategorySubcategoriesUseCase;
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate;
import cl.belbetor.ecommerce.ui.base.delegate.BasketViewModelDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier and scope metadata mean none of the three inputs carries a qualifier, and
 * the view model has no recorded scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<GetCategorySubcategoriesUseCase> getCategorySubcategoriesUseCaseProvider;

  private final Provider<BasketViewModelDelegate> basketViewModelDelegateProvider;

  private final Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider;

  public CategoryViewModel_Factory(
      Provider<GetCategorySubcategoriesUseCase> getCategorySubcategoriesUseCaseProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    this.getCategorySubcategoriesUseCaseProvider = getCategorySubcategoriesUseCaseProvider;
    this.basketViewModelDelegateProvider = basketViewModelDelegateProvider;
    this.analyticsViewModelDelegateProvider = analyticsViewModelDelegateProvider;
  }

  // Evaluates the three providers left to right. If one throws, no view model is returned.
  @Override
  public CategoryViewModel get() {
    return newInstance(getCategorySubcategoriesUseCaseProvider.get(), basketViewModelDelegateProvider.get(), analyticsViewModelDelegateProvider.get());
  }

  // Same as the constructor, and resolves nothing.
  public static CategoryViewModel_Factory create(
      Provider<GetCategorySubcategoriesUseCase> getCategorySubcategoriesUseCaseProvider,
      Provider<BasketViewModelDelegate> basketViewModelDelegateProvider,
      Provider<AnalyticsViewModelDelegate> analyticsViewModelDelegateProvider) {
    return new CategoryViewModel_Factory(getCategorySubcategoriesUseCaseProvider, basketViewModelDelegateProvider, analyticsViewModelDelegateProvider);
  }

  // Builds the view model from existing instances in constructor parameter order, with no provider
  // involved.
  public static CategoryViewModel newInstance(
      GetCategorySubcategoriesUseCase getCategorySubcategoriesUseCase,
      BasketViewModelDelegate basketViewModelDelegate,
      AnalyticsViewModelDelegate analyticsViewModelDelegate) {
    return new CategoryViewModel(getCategorySubcategoriesUseCase, basketViewModelDelegate, analyticsViewModelDelegate);
  }
}
