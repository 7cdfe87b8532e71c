/*
 * loadRemoteConfiguration has to finish before getRemoteConfiguration can see freshly fetched
 * Remote Config values, because the latter only reads what is active at call time.
 * onListenerConfiguration is independent of both and streams the Firestore document config/android
 * as it changes.
 */
package cl.belbetor.ecommerce.data.sources.remoteConfig.remote

import cl.belbetor.ecommerce.data.Result
import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.CredentialDomainResponse
import cl.belbetor.ecommerce.data.sources.remoteConfig.entities.FirestoreConfigResponse
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/** Firebase Remote Config for the web-view credentials, and the Firestore config document for live settings. */
class RemoteConfigDataSource @Inject constructor(
    private val firestore: FirebaseFirestore,
    private val remoteConfig: FirebaseRemoteConfig
) {
    /**
     * Built as Result.Success unconditionally; nothing here checks whether either key was ever
     * set.
     */
    suspend fun getRemoteConfiguration(): Result<CredentialDomainResponse> = Result.Success(
        CredentialDomainResponse(
            domainProd = remoteConfig.getString(KEY_DOMAIN_PROD),
            domainDebug = remoteConfig.getString(KEY_DOMAIN_DEBUG)
        )
    )

    /**
     * Fetch and activation failures, such as no network, come back as Result.Error instead of
     * being thrown.
     */
    suspend fun loadRemoteConfiguration(): Result<Unit> = try {
        remoteConfig.fetchAndActivate().await()
        Result.Success(Unit)
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Cold flow: each collector registers its own snapshot listener, which awaitClose removes when
     * that collector stops.
     */
    fun onListenerConfiguration(): Flow<FirestoreConfigResponse> = callbackFlow {
        val registration = firestore.collection(COLLECTION).document(DOCUMENT)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // A listener error ends the flow, and the collector receives that exception.
                    close(error)
                    return@addSnapshotListener
                }
                // A null snapshot is skipped, and so is one whose document does not exist, since
                // toObject then gives null. trySend's result is ignored.
                snapshot?.toObject(FirestoreConfigResponse::class.java)?.let { trySend(it) }
            }
        awaitClose { registration.remove() }
    }

    private companion object {
        const val COLLECTION = "config"
        const val DOCUMENT = "android"
        const val KEY_DOMAIN_PROD = "domainProd"
        const val KEY_DOMAIN_DEBUG = "domainDebug"
    }
}
