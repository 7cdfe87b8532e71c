/*
 * Makes Hilt supply PaymentMethodRepository, with its injected PaymentMethodService, wherever
 * PaymentMethodDataSource is requested in the singleton component.
 */
package cl.belbetor.ecommerce.data.sources.paymentMethods.di

import cl.belbetor.ecommerce.data.sources.paymentMethods.PaymentMethodDataSource
import cl.belbetor.ecommerce.data.sources.paymentMethods.PaymentMethodRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PaymentMethodModule {
    /**
     * This only binds the type; nothing here sets a scope.
     */
    @Binds
    abstract fun bindsPaymentMethodDataSource(impl: PaymentMethodRepository): PaymentMethodDataSource
}
