package cl.belbetor.ecommerce.data.sources.turns.service

import cl.belbetor.ecommerce.data.sources.turns.entities.TurnResponse
import retrofit2.http.GET

/** The backend's queue turns requests; each is added with the job that calls it. */
interface TurnService {
    /** The session customer's turns. */
    @GET("/turn-service/turns")
    suspend fun getTurns(): List<TurnResponse>
}
