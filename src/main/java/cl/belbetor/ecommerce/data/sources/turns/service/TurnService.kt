/*
 * Retrofit definitions of the turn-service endpoints. Listing, taking and deleting a turn share
 * one base path and differ by HTTP method, and a non-2xx reply makes each call throw.
 */
package cl.belbetor.ecommerce.data.sources.turns.service

import cl.belbetor.ecommerce.data.sources.turns.entities.TakeTurnRequest
import cl.belbetor.ecommerce.data.sources.turns.entities.TurnResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's queue turns requests. */
interface TurnService {
    /** The session customer's turns. */
    @GET("/turn-service/turns")
    suspend fun getTurns(): List<TurnResponse>

    @POST("/turn-service/turns")
    suspend fun takeTurn(@Body request: TakeTurnRequest): TurnResponse

    /**
     * The reply body is ignored.
     */
    @DELETE("/turn-service/turns/{id}")
    suspend fun deleteTurn(@Path("id") id: String)
}
