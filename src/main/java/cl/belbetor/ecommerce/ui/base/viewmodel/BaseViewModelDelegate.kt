package cl.belbetor.ecommerce.ui.base.viewmodel

import cl.belbetor.ecommerce.ui.base.entities.ActionResultPresentation

/** A view-model delegate that reports errors and actions to the view model it serves. */
open class BaseViewModelDelegate {
    var onError: (Exception) -> Unit = {}
    var onAction: (ActionResultPresentation) -> Unit = {}
}
