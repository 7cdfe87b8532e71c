package cl.belbetor.ecommerce.data.sources.downloadDocument.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/** The backend's document downloads requests; each is added with the job that calls it. */
interface DownloadDocumentService {
    /** A document (a PDF) by its full URL. */
    @Streaming
    @GET
    suspend fun downloadDocument(@Url url: String): ResponseBody
}
