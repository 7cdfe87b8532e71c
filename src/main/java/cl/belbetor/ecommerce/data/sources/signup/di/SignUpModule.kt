/*
 * Binds SignUpRepository as the SignUpDataSource implementation in Hilt's application-wide
 * component, so injecting the interface yields the repository.
 */
package cl.belbetor.ecommerce.data.sources.signup.di

import cl.belbetor.ecommerce.data.sources.signup.SignUpDataSource
import cl.belbetor.ecommerce.data.sources.signup.SignUpRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SignUpModule {
    @Binds
    abstract fun bindsSignUpDataSource(repository: SignUpRepository): SignUpDataSource
}
