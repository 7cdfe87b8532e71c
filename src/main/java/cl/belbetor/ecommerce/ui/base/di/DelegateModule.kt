package cl.belbetor.ecommerce.ui.base.di

import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegate
import cl.belbetor.ecommerce.ui.base.delegate.AnalyticsViewModelDelegateImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DelegateModule {
    @Binds
    abstract fun bindsAnalyticsViewModelDelegate(impl: AnalyticsViewModelDelegateImpl): AnalyticsViewModelDelegate
}
