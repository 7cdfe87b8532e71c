/*
 * Declares the Dagger component tree that Hilt uses to inject the application: one singleton root
 * plus nested subcomponents for activity-retained, service, activity, ViewModel, fragment and view
 * lifetimes. A parent reaches a child only through a small module. That module's subcomponents
 * attribute registers the child, and its single @Binds method exposes the child's builder under
 * Hilt's builder interface, so Hilt's component managers can create children on demand. Bindings
 * flow downward: whatever an ancestor provides is visible in every descendant, while a scoped
 * binding is cached once per instance of the component that carries that scope. Creation follows
 * the nesting: SingletonC first, then ActivityRetainedC or ServiceC, then ActivityC or ViewModelC,
 * then FragmentC and the view components.
 */
package cl.belbetor.ecommerce;

import cl.belbetor.ecommerce.data.di.DataModule;
import cl.belbetor.ecommerce.data.di.RemoteConfigModule;
import cl.belbetor.ecommerce.data.service.MyFirebaseMessagingService_GeneratedInjector;
import cl.belbetor.ecommerce.data.sources.account.di.AccountModule;
import cl.belbetor.ecommerce.data.sources.address.di.AddressModule;
import cl.belbetor.ecommerce.data.sources.basket.di.BasketModule;
import cl.belbetor.ecommerce.data.sources.category.di.CategoryModule;
import cl.belbetor.ecommerce.data.sources.detail.di.DetailModule;
import cl.belbetor.ecommerce.data.sources.downloadDocument.di.DownloadDocumentModule;
import cl.belbetor.ecommerce.data.sources.googleplace.di.PlaceModule;
import cl.belbetor.ecommerce.data.sources.healthNeeds.di.HealthNeedsModule;
import cl.belbetor.ecommerce.data.sources.home.di.HomeModule;
import cl.belbetor.ecommerce.data.sources.login.di.LoginModule;
import cl.belbetor.ecommerce.data.sources.notifications.di.NotificationModule;
import cl.belbetor.ecommerce.data.sources.orders.di.OrderModule;
import cl.belbetor.ecommerce.data.sources.paymentMethods.di.PaymentMethodModule;
import cl.belbetor.ecommerce.data.sources.paymentPlatform.di.PaymentPlatformModule;
import cl.belbetor.ecommerce.data.sources.preferences.di.PreferencesModule;
import cl.belbetor.ecommerce.data.sources.product.di.ProductModule;
import cl.belbetor.ecommerce.data.sources.routes.di.RouteModule;
import cl.belbetor.ecommerce.data.sources.search.di.SearchModule;
import cl.belbetor.ecommerce.data.sources.setting.di.SettingModule;
import cl.belbetor.ecommerce.data.sources.signup.di.SignUpModule;
import cl.belbetor.ecommerce.data.sources.storerange.di.StoreRangeModule;
import cl.belbetor.ecommerce.data.sources.subscriptions.di.SubscriptionsModule;
import cl.belbetor.ecommerce.data.sources.turns.di.TurnsModule;
import cl.belbetor.ecommerce.data.sources.wishlist.di.WishlistModule;
import cl.belbetor.ecommerce.di.CoroutinesModule;
import cl.belbetor.ecommerce.di.DeviceModule;
import cl.belbetor.ecommerce.di.NetworkModule;
import cl.belbetor.ecommerce.ui.MainActivityViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.MainActivity_GeneratedInjector;
import cl.belbetor.ecommerce.ui.account.viewmodel.AccountViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.account.viewmodel.AssistedShoppingViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.account.viewmodel.CustomerInvoiceViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.account.viewmodel.ProfileDataViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.account.viewmodel.RealTimeInvoiceViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.account.viewmodel.TransparencyViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.address.viewmodel.AddEditAddressMapViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.address.viewmodel.AddEditAddressViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.address.viewmodel.AddressMapViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.address.viewmodel.AddressViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.address.viewmodel.PlaceViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.base.di.BaseModule;
import cl.belbetor.ecommerce.ui.base.di.DelegateModule;
import cl.belbetor.ecommerce.ui.base.service.TurnomaticService_GeneratedInjector;
import cl.belbetor.ecommerce.ui.base.viewmodel.UserViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.cart.viewmodel.CartViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.category.viewmodel.CategoryProductViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.category.viewmodel.CategoryViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.changepassword.viewmodel.ChangePasswordViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.checkout.viewmodel.CheckoutViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.checkstock.viewmodel.CheckStockViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.coveragemap.viewmodel.CoverageMapViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.detail.viewmodel.DetailProductViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.discount.viewmodel.DiscountViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.healthneeds.viewmodel.HealthNeedsViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.home.viewmodel.HomeViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.login.viewmodel.LoginViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.main.viewmodel.MainViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.maintenance.MaintenanceViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.notifications.viewmodel.NotificationViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.onboarding.viewmodel.OnBoardingViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.orders.viewmodel.MyOrderViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.orders.viewmodel.OrderDetailViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.orders.viewmodel.RepeatOrderViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.paymentMethod.viewmodel.PaymentMethodViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.querystock.viewmodel.ConsultStockMapViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.querystock.viewmodel.ConsultStockStoreViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.querystock.viewmodel.MultiConsultStockViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.recipe.viewmodel.RecipeViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.recoverpassword.viewmodel.RecoverPasswordViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.search.viewmodel.AdvancedSearchViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.search.viewmodel.SearchViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.signup.viewmodel.PasswordViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.signup.viewmodel.SignUpViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.specialityprograms.viewmodel.SpecialityProgramsViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.store.viewmodel.FavoriteStoresViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.store.viewmodel.ResultStockFavoriteStoreViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.store.viewmodel.StoreDetailViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.store.viewmodel.StoreViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.subscriptions.viewmodel.SubscriptionsViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.turns.viewmodel.TurnMapViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.turns.viewmodel.TurnViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.web.GenericWebViewPDFViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.web.viewmodel.WebViewViewModel_HiltModules;
import cl.belbetor.ecommerce.ui.wishlist.viewmodel.WishlistViewModel_HiltModules;
import cl.belbetor.ecommerce.util.encrypt.EncryptModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holds the component and builder-module types as static nested members, so each can be named from
 * outside as App_HiltComponents.X.
 */
public final class App_HiltComponents {
  /**
   * Private and empty, so the holder cannot be instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  @Component(
      modules = {
          DataModule.class,
          NetworkModule.class,
          ApplicationContextModule.class,
          EncryptModule.class,
          BaseModule.class,
          RemoteConfigModule.class,
          cl.belbetor.ecommerce.data.sources.remoteConfig.di.RemoteConfigModule.class,
          AddressModule.class,
          AccountModule.class,
          BasketModule.class,
          CategoryModule.class,
          DetailModule.class,
          DownloadDocumentModule.class,
          HealthNeedsModule.class,
          HomeModule.class,
          LoginModule.class,
          NotificationModule.class,
          OrderModule.class,
          PaymentMethodModule.class,
          PaymentPlatformModule.class,
          PlaceModule.class,
          PreferencesModule.class,
          ProductModule.class,
          RouteModule.class,
          SearchModule.class,
          SettingModule.class,
          SignUpModule.class,
          StoreRangeModule.class,
          WishlistModule.class,
          SubscriptionsModule.class,
          DeviceModule.class,
          TurnsModule.class,
          CoroutinesModule.class,
          DelegateModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Registers ServiceC as a child of SingletonC, so service components sit directly under the root
   * and skip the retained and activity levels.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder as ServiceComponentBuilder, the type ServiceComponentManager
     * requests through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Outlives configuration changes of its activity and parents both ActivityC and ViewModelC, so
   * an activity and its ViewModels share the retained and singleton bindings. Each KeyModule
   * follows Hilt's convention of declaring which ViewModel classes Hilt may build. ViewModelC
   * below names the same set of ViewModels through their BindsModule, so adding a ViewModel
   * requires an entry in both lists. The lifecycle module and the lifecycle entry point give Hilt
   * access to the retained lifecycle, and the activity-builder entry point serves ActivityC
   * builders.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          AddEditAddressMapViewModel_HiltModules.KeyModule.class,
          AddEditAddressViewModel_HiltModules.KeyModule.class,
          AddressMapViewModel_HiltModules.KeyModule.class,
          AddressViewModel_HiltModules.KeyModule.class,
          AdvancedSearchViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AssistedShoppingViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CategoryProductViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          CheckStockViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          ConsultStockMapViewModel_HiltModules.KeyModule.class,
          ConsultStockStoreViewModel_HiltModules.KeyModule.class,
          CoverageMapViewModel_HiltModules.KeyModule.class,
          CustomerInvoiceViewModel_HiltModules.KeyModule.class,
          DetailProductViewModel_HiltModules.KeyModule.class,
          DiscountViewModel_HiltModules.KeyModule.class,
          FavoriteStoresViewModel_HiltModules.KeyModule.class,
          GenericWebViewPDFViewModel_HiltModules.KeyModule.class,
          HealthNeedsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MaintenanceViewModel_HiltModules.KeyModule.class,
          MultiConsultStockViewModel_HiltModules.KeyModule.class,
          MyOrderViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          PasswordViewModel_HiltModules.KeyModule.class,
          PaymentMethodViewModel_HiltModules.KeyModule.class,
          PlaceViewModel_HiltModules.KeyModule.class,
          ProfileDataViewModel_HiltModules.KeyModule.class,
          RealTimeInvoiceViewModel_HiltModules.KeyModule.class,
          RecipeViewModel_HiltModules.KeyModule.class,
          RecoverPasswordViewModel_HiltModules.KeyModule.class,
          RepeatOrderViewModel_HiltModules.KeyModule.class,
          ResultStockFavoriteStoreViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SpecialityProgramsViewModel_HiltModules.KeyModule.class,
          StoreDetailViewModel_HiltModules.KeyModule.class,
          StoreViewModel_HiltModules.KeyModule.class,
          SubscriptionsViewModel_HiltModules.KeyModule.class,
          TransparencyViewModel_HiltModules.KeyModule.class,
          TurnMapViewModel_HiltModules.KeyModule.class,
          TurnViewModel_HiltModules.KeyModule.class,
          UserViewModel_HiltModules.KeyModule.class,
          WebViewViewModel_HiltModules.KeyModule.class,
          WishlistViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC through the binding in ActivityRetainedCBuilderModule. It adds no
    // members beyond Hilt's builder interface, so Hilt drives construction entirely through that
    // interface.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      TurnomaticService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Exposed through ServiceCBuilderModule; Hilt's service manager supplies the service instance
     * to this builder before calling build.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Exposed through ActivityCBuilderModule in ActivityRetainedC; Hilt passes the activity to it
    // before calling build.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * One instance per ViewModel, as a child of ActivityRetainedC, so a ViewModel can use retained
   * and singleton bindings but nothing from an activity, fragment or view. Each BindsModule, by
   * Hilt's convention, contributes its ViewModel to the multibound set that HiltViewModelFactory
   * reads through ViewModelFactoriesEntryPoint. That factory builds the ViewModel from this
   * component. A class listed among ActivityRetainedC's KeyModules needs its matching BindsModule
   * here; keep the two lists paired when editing either.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AddEditAddressMapViewModel_HiltModules.BindsModule.class,
          AddEditAddressViewModel_HiltModules.BindsModule.class,
          AddressMapViewModel_HiltModules.BindsModule.class,
          AddressViewModel_HiltModules.BindsModule.class,
          AdvancedSearchViewModel_HiltModules.BindsModule.class,
          AssistedShoppingViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CategoryProductViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          CheckStockViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          ConsultStockMapViewModel_HiltModules.BindsModule.class,
          ConsultStockStoreViewModel_HiltModules.BindsModule.class,
          CoverageMapViewModel_HiltModules.BindsModule.class,
          CustomerInvoiceViewModel_HiltModules.BindsModule.class,
          DetailProductViewModel_HiltModules.BindsModule.class,
          DiscountViewModel_HiltModules.BindsModule.class,
          FavoriteStoresViewModel_HiltModules.BindsModule.class,
          GenericWebViewPDFViewModel_HiltModules.BindsModule.class,
          HealthNeedsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MaintenanceViewModel_HiltModules.BindsModule.class,
          MultiConsultStockViewModel_HiltModules.BindsModule.class,
          MyOrderViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          PasswordViewModel_HiltModules.BindsModule.class,
          PaymentMethodViewModel_HiltModules.BindsModule.class,
          PlaceViewModel_HiltModules.BindsModule.class,
          ProfileDataViewModel_HiltModules.BindsModule.class,
          RealTimeInvoiceViewModel_HiltModules.BindsModule.class,
          RecipeViewModel_HiltModules.BindsModule.class,
          RecoverPasswordViewModel_HiltModules.BindsModule.class,
          RepeatOrderViewModel_HiltModules.BindsModule.class,
          ResultStockFavoriteStoreViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SpecialityProgramsViewModel_HiltModules.BindsModule.class,
          StoreDetailViewModel_HiltModules.BindsModule.class,
          StoreViewModel_HiltModules.BindsModule.class,
          SubscriptionsViewModel_HiltModules.BindsModule.class,
          TransparencyViewModel_HiltModules.BindsModule.class,
          TurnMapViewModel_HiltModules.BindsModule.class,
          TurnViewModel_HiltModules.BindsModule.class,
          UserViewModel_HiltModules.BindsModule.class,
          WebViewViewModel_HiltModules.BindsModule.class,
          WishlistViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Exposed through ViewModelCBuilderModule; Hilt's ViewModel factory gives this builder the
    // SavedStateHandle before calling build, so ViewModels can inject it.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Serves views attached directly to an activity and sits as a child of ActivityC. It carries no
   * modules, so such views see only activity, retained and singleton bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Exposed through ViewCBuilderModule on ActivityC; Hilt passes the view to this builder before
     * calling build.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * One instance per fragment, as a child of ActivityC, so fragment-scoped bindings layer on top
   * of the activity's graph. Its DefaultViewModelFactories entry point supplies the fragment's
   * ViewModel factory. Its builder module and the view entry point let it create ViewWithFragmentC
   * for views inside the fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Exposed through FragmentCBuilderModule on ActivityC; Hilt passes the fragment to this
     * builder before calling build.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Exposed through ViewWithFragmentCBuilderModule on FragmentC; like ViewC's builder, it takes
     * the view before build.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC's modules, which makes FragmentC a child of each activity component
   * rather than of the retained or singleton one.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Aliases FragmentC.Builder as FragmentComponentBuilder, the type returned through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC's modules, so ViewC children are built per activity and inherit its
   * bindings.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder as ViewComponentBuilder, the type returned through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC's modules, not ActivityC's. This placement is what keeps
   * ViewModel components independent of any single activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder as ViewModelComponentBuilder, which the ViewModel factory uses to
     * build a fresh ViewModelC for each ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC's modules, so every ActivityC is created from the retained
   * component that survives configuration changes.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder as ActivityComponentBuilder, the type returned through
     * ActivityRetainedC's ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in FragmentC's modules, which is the only path to ViewWithFragmentC and the reason
   * fragment-hosted views can reach fragment bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder as ViewWithFragmentComponentBuilder, the type returned
     * through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
