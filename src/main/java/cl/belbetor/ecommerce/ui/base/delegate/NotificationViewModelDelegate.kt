package cl.belbetor.ecommerce.ui.base.delegate

import javax.inject.Inject

/** The notification inbox of the shell; its members come with the notifications job. */
interface NotificationViewModelDelegate

class NotificationViewModelDelegateImpl @Inject constructor() : NotificationViewModelDelegate
