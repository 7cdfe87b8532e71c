/*
 * Drives the subscriptions screen by loading the user's subscriptions, tracking which one is shown
 * in the summary, choosing the open bottom sheet, and handling invoice viewing, downloading and
 * deletion. State lives in private MutableStateFlows and is exposed read-only; the sheet state is
 * reached only through getSheetContent. Saving an invoice takes two steps:
 * downloadSubscriptionInvoiceClick stores the PDF stream and signals showFileSaver, then the UI
 * supplies a FileOutputStream to onFileOutputStreamCreated, which copies the stream and opens the
 * INVOICE sheet. Deleting reloads the list with the deleted id, so the summary is refreshed from
 * the new data when a matching entry remains.
 */
package cl.belbetor.ecommerce.ui.subscriptions.viewmodel

import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.data.errorOrNull
import cl.belbetor.ecommerce.data.isError
import cl.belbetor.ecommerce.data.isSuccess
import cl.belbetor.ecommerce.domain.usecases.subscriptions.DeleteSubscriptionUseCase
import cl.belbetor.ecommerce.domain.usecases.subscriptions.DownloadInvoiceSubscriptionUseCase
import cl.belbetor.ecommerce.domain.usecases.subscriptions.SubscriptionsUseCase
import cl.belbetor.ecommerce.extensions.launch
import cl.belbetor.ecommerce.extensions.writeFileOutputStream
import cl.belbetor.ecommerce.ui.base.entities.ActionResultPresentation
import cl.belbetor.ecommerce.ui.base.viewmodel.BaseViewModel
import cl.belbetor.ecommerce.ui.common.model.DownloadMessage
import cl.belbetor.ecommerce.ui.common.state.DownloadInvoiceUiState
import cl.belbetor.ecommerce.ui.paymentMethod.entities.TypeBottomSheetPayment
import cl.belbetor.ecommerce.ui.subscriptions.entities.SubscriptionSheetEnum
import cl.belbetor.ecommerce.ui.subscriptions.model.SubscriptionsPresentation
import cl.belbetor.ecommerce.ui.subscriptions.state.SubscriptionsUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SubscriptionsViewModel @Inject constructor(
    private val subscriptionsUseCase: SubscriptionsUseCase,
    private val deleteSubscriptionUseCase: DeleteSubscriptionUseCase,
    private val downloadInvoiceSubscriptionUseCase: DownloadInvoiceSubscriptionUseCase
) : BaseViewModel() {

    /**
     * Holds the list with its loading, success and error flags; each request sets isLoading true
     * first and clears it once the use case returns.
     */
    private val _subscriptionsUiState = MutableStateFlow(SubscriptionsUiState())
    val subscriptionsUiState = _subscriptionsUiState.asStateFlow()

    /**
     * Null means no subscription has been chosen yet; it is only replaced, never cleared, in this
     * class.
     */
    private val _subscriptionSummaryUiState = MutableStateFlow<SubscriptionsPresentation?>(null)
    val subscriptionSummaryUiState = _subscriptionSummaryUiState.asStateFlow()

    /**
     * Private like its read-only view below; callers observe it through getSheetContent.
     */
    private var _sheetContent = MutableStateFlow(SubscriptionSheetEnum.NONE)
    private val sheetContent = _sheetContent.asStateFlow()

    private val _downloadUiState = MutableStateFlow(DownloadInvoiceUiState())
    val downloadInvoiceUiState = _downloadUiState.asStateFlow()
    /**
     * Keeps the stream from the latest download until the UI provides a file to write it to.
     */
    private val _pdfInputStream = MutableStateFlow<InputStream?>(null)
    /**
     * Created with no capacity argument, so the Channel is rendezvous and each send suspends until
     * a collector takes it; the random Int is only a signal and is never read here.
     */
    private val _showFileSaver = Channel<Int>()
    val showFileSaver = _showFileSaver.receiveAsFlow()

    /**
     * When an id is given and the reload succeeds, the summary switches to the entry with that id;
     * with no match or an empty list the summary stays unchanged.
     */
    fun getSubscriptions(idSubscription: String? = null) {
        launch {
            _subscriptionsUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            subscriptionsUseCase.invoke(Unit).apply {
                _subscriptionsUiState.update {
                    // The sixth argument is the error message by position, an empty string when
                    // there is no error.
                    val finalResponse = it.copy(
                        isLoading = false,
                        isSuccess = this.isSuccess(),
                        subscriptions = dataOrNull(),
                        isError = this.isError(),
                        errorOrNull()?.message ?: ""
                    )

                    // Reopen the summary of the requested subscription once the list is loaded
                    if (idSubscription != null && finalResponse.isSuccess) {
                        finalResponse.subscriptions?.let { subscriptions ->

                            if (subscriptions.isNotEmpty()) {
                                val subscription =
                                    subscriptions.firstOrNull { item -> item.id == idSubscription }
                                if (subscription != null) {
                                    // This runs inside the update lambda, which MutableStateFlow
                                    // may rerun if another update races, so the same subscription
                                    // can be set more than once.
                                    onClickSubscription(subscription)
                                }
                            }
                        }
                    }

                    finalResponse
                }
            }
        }
    }

    fun onClickOptions() {
        launch {
            _sheetContent.value = SubscriptionSheetEnum.OPTIONS
        }
    }

    /**
     * Resets the download message to SelectOrderDownload before the SELECT sheet opens, so an
     * earlier result is not shown again.
     */
    fun onClickShowSheet() {
        launch {
            _downloadUiState.update {
                it.copy(
                    isLoading = false,
                    downloadMessage = DownloadMessage.SelectOrderDownload
                )
            }
            _sheetContent.value = SubscriptionSheetEnum.SELECT
        }
    }

    fun onClickDelete() {
        launch {
            _sheetContent.value = SubscriptionSheetEnum.DELETE
        }
    }

    fun onClickInvoice() {
        launch {
            _sheetContent.value = SubscriptionSheetEnum.INVOICE
        }
    }

    fun onClickCloseSheet() {
        launch {
            _sheetContent.value = SubscriptionSheetEnum.NONE
        }
    }


    fun onClickSubscription(subscriptionsPresentation: SubscriptionsPresentation) {
        _subscriptionSummaryUiState.value = subscriptionsPresentation
    }

    fun getSheetContent(): StateFlow<SubscriptionSheetEnum> = sheetContent


    /**
     * The sheet closes before the request starts. On success the list reloads with this id, and
     * that reload sets and clears isLoading itself. On error only the flag is cleared and an ERROR
     * result goes to onActionDelegate.
     */
    fun deleteSubscription(idSubscription: String) {
        onClickCloseSheet()
        launch {
            _subscriptionsUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            deleteSubscriptionUseCase.invoke(idSubscription).apply {
                if (isSuccess()) getSubscriptions(idSubscription)
                else if (isError()) {
                    _subscriptionsUiState.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                    onActionDelegate(
                        ActionResultPresentation(
                            type = TypeBottomSheetPayment.ERROR
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses the same use case as the download but keeps no stream; success opens VIEW_DOCUMENT, and
     * any other result sets OrderViewFailed and opens MESSAGE.
     */
    fun verifiedInvoiceClick(idSubscription: String) {
        launch {
            _subscriptionsUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            downloadInvoiceSubscriptionUseCase.invoke(idSubscription).apply {
                _subscriptionsUiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
                _sheetContent.value = if (isSuccess()) {
                    SubscriptionSheetEnum.VIEW_DOCUMENT
                } else {
                    _downloadUiState.update {
                        it.copy(
                            isLoading = false,
                            downloadMessage = DownloadMessage.OrderViewFailed
                        )
                    }
                    SubscriptionSheetEnum.MESSAGE
                }
            }
        }
    }


    /**
     * On success the sheet is left as it is; the flow continues only when the UI answers
     * showFileSaver by calling onFileOutputStreamCreated.
     */
    fun downloadSubscriptionInvoiceClick(idSubscription: String) {
        launch {
            _subscriptionsUiState.update {
                it.copy(
                    isLoading = true
                )
            }
            downloadInvoiceSubscriptionUseCase.invoke(idSubscription).apply {
                _downloadUiState.update {
                    it.copy(
                        isLoading = false,
                        downloadMessage = when (this.isSuccess()) {
                            true -> {
                                DownloadMessage.OrderDownloadSuccessful
                            }

                            false -> {
                                DownloadMessage.OrderDownloadFailed
                            }
                        }
                    )
                }
                _subscriptionsUiState.update {
                    it.copy(
                        isLoading = false
                    )
                }
                // Stored before the send below so the stream is in place when the UI reacts to the
                // signal; on failure this takes whatever dataOrNull gives.
                _pdfInputStream.value = dataOrNull()
                if (isSuccess()) {
                    // Suspends here until the UI collects the event.
                    _showFileSaver.send(Random().nextInt())
                } else {
                    _downloadUiState.update {
                        it.copy(
                            isLoading = false,
                            downloadMessage = DownloadMessage.OrderDownloadFailed
                        )
                    }
                    _sheetContent.value = SubscriptionSheetEnum.MESSAGE
                }
            }
        }
    }

    /**
     * If no stream is stored, nothing is written, yet the INVOICE sheet still opens. Any
     * IOException from the copy goes to the caller before the sheet changes. onClickInvoice
     * launches a coroutine, so the sheet may switch after this returns.
     */
    @Throws(IOException::class)
    fun onFileOutputStreamCreated(fileOutputStream: FileOutputStream) {
        _pdfInputStream.value?.let { inputStream ->
            writeFileOutputStream(inputStream, fileOutputStream)
        }
        onClickInvoice()
    }
}
