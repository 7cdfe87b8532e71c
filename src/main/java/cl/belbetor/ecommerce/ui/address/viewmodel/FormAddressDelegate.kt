package cl.belbetor.ecommerce.ui.address.viewmodel

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import javax.inject.Inject

/** The address forms' shared part; the pin map's form needs none of it yet. */
interface FormAddressDelegate

class FormAddressDelegateImpl @Inject constructor() : FormAddressDelegate

@Module
@InstallIn(ViewModelComponent::class)
abstract class FormAddressModule {
    @Binds
    abstract fun bindsFormAddressDelegate(impl: FormAddressDelegateImpl): FormAddressDelegate
}
