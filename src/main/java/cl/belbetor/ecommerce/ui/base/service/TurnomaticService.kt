package cl.belbetor.ecommerce.ui.base.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import cl.belbetor.ecommerce.data.dataOrNull
import cl.belbetor.ecommerce.domain.usecases.turns.GetTurnsUseCase
import cl.belbetor.ecommerce.ui.base.di.ServiceStatus
import cl.belbetor.ecommerce.ui.base.di.TurnStatus
import cl.belbetor.ecommerce.ui.turns.state.TurnUiState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * While the customer holds a queue turn, polls its status and publishes it ([TurnStatus]), with
 * [ServiceStatus] true; it stops once the customer has no turn waiting or being called, or it cannot
 * be read.
 */
@AndroidEntryPoint(Service::class)
class TurnomaticService : Hilt_TurnomaticService() {
    @Inject
    lateinit var getTurnsUseCase: GetTurnsUseCase

    @Inject
    @field:TurnStatus
    lateinit var turnStatus: MutableStateFlow<TurnUiState>

    @Inject
    @field:ServiceStatus
    lateinit var serviceStatus: MutableStateFlow<Boolean>

    private val scope = MainScope()
    private var polling: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (polling?.isActive != true) polling = scope.launch { poll() }
        return START_NOT_STICKY
    }

    private suspend fun poll() {
        serviceStatus.value = true
        while (true) {
            val turn = getTurnsUseCase(Unit).dataOrNull()
            turn?.let { turnStatus.value = it }
            // no turn left, or none to be known (a guest, the backend out of reach): nothing to follow
            if (turn?.hasTurn != true) break
            delay(POLL_MILLIS)
        }
        serviceStatus.value = false
        stopSelf()
    }

    override fun onDestroy() {
        scope.cancel()
        serviceStatus.value = false
        super.onDestroy()
    }

    companion object {
        const val POLL_MILLIS = 5_000L

        fun start(context: Context) {
            context.startService(Intent(context, TurnomaticService::class.java))
        }
    }
}
