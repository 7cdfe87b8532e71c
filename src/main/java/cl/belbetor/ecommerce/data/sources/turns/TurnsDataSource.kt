/*
 * Declares the queue turn calls and implements them in TurnsRepository, which sends each through
 * TurnService inside getResult. takeTurn wraps the store id in a TakeTurnRequest body and returns
 * the turn the backend answers with. The other two calls pass their input straight through.
 */
package cl.belbetor.ecommerce.data.sources.turns

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.turns.entities.TakeTurnRequest
import cl.belbetor.ecommerce.data.sources.turns.entities.TurnResponse
import cl.belbetor.ecommerce.data.sources.turns.service.TurnService
import cl.belbetor.ecommerce.data.util.BaseRemoteDataSource
import javax.inject.Inject

/** The customer's queue turns at the stores. */
interface TurnsDataSource {
    suspend fun getTurns(): Result<List<TurnResponse>>
    suspend fun takeTurn(storeId: String): Result<TurnResponse>
    suspend fun deleteTurn(id: String): Result<Unit>
}

class TurnsRepository @Inject constructor(private val service: TurnService) : BaseRemoteDataSource(), TurnsDataSource {
    override suspend fun getTurns(): Result<List<TurnResponse>> = getResult { service.getTurns() }

    override suspend fun takeTurn(storeId: String): Result<TurnResponse> = getResult { service.takeTurn(TakeTurnRequest(storeId)) }

    override suspend fun deleteTurn(id: String): Result<Unit> = getResult { service.deleteTurn(id) }
}
