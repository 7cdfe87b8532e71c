/*
 * Sends app analytics events to Firebase Analytics and AppsFlyer on behalf of view models. Each
 * public send method turns nullable event data into a Bundle for Firebase or a HashMap for
 * AppsFlyer, and several of them call one private helper per back end. Two pieces of state persist
 * between calls. The first is a set of item parameters, which a pending promotion stored by
 * setPromotionInItems is merged into on the next setItemEventParams call. The second is a queue of
 * view_promotion bundles that the main-looper Handler drains with delays growing by 500 ms. Both
 * SDKs are set up in init, before any event can be sent.
 */
package cl.belbetor.ecommerce.ui.base.delegate

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import cl.belbetor.ecommerce.di.MainDispatcher
import cl.belbetor.ecommerce.extensions.cleanUpSpecialChars
import cl.belbetor.ecommerce.ui.base.entities.EventParams
import cl.belbetor.ecommerce.ui.base.entities.ItemEventParams
import cl.belbetor.ecommerce.ui.base.entities.PromotionEventParams
import cl.belbetor.ecommerce.util.orEmpty
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Acts as a CoroutineScope bound to the injected main dispatcher, but the timing of queued events
 * in the methods below goes through the Handler instead.
 */
class AnalyticsViewModelDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    @MainDispatcher coroutineDispatcher: CoroutineDispatcher,
): AnalyticsViewModelDelegate, CoroutineScope by CoroutineScope(coroutineDispatcher) {

    /**
     * Item parameters kept across calls, where set semantics drop entries equal to ones already
     * held. It is a var because setItemEventParams replaces it with a rebuilt set whenever a
     * promotion is pending.
     */
    private var itemsEventParams : MutableSet<ItemEventParams> = mutableSetOf()
    /**
     * One-shot promotion stored by setPromotionInItems and reset to null by the next
     * setItemEventParams call, whether or not it was applied.
     */
    private val itemsPromotionParams = mutableStateOf<PromotionEventParams?>(null)
    private val firebaseAnalytics: FirebaseAnalytics
    /**
     * First-in, first-out holder of view_promotion bundles. sendEventViewPromotion fills it, and
     * each sendQueuedEvents callback removes at most one bundle.
     */
    private val eventQueue: Queue<Bundle> = LinkedList()
    /**
     * Posted callbacks run one after another on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Delay for the next posted callback. Each post adds 500 ms, and it returns to 500 once a
     * callback finds the queue empty.
     */
    private var delayInMillis: Long = 500L

    /**
     * Enables Firebase collection and initialises, then starts, the AppsFlyer SDK with the
     * application context, once for each instance of this class.
     */
    init {
        // Initialize Firebase Analytics
        firebaseAnalytics = Firebase.analytics.apply {
            setAnalyticsCollectionEnabled(true)
        }

        // Initialize appsFlyer Analytics
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", null, context)
        AppsFlyerLib.getInstance().start(context)
    }

    /**
     * Empties only the remembered items. A pending promotion in itemsPromotionParams is left in
     * place.
     */
    override fun clearItemEventParams() {
        itemsEventParams.clear()
    }

    /**
     * Matches by itemID alone, so it returns the remembered copy that may carry promotion fields.
     * If no item matches, it returns the argument itself. If several items share an ID, the first
     * in set iteration order wins.
     */
    override fun getItemEventParams(itemSearch: ItemEventParams): ItemEventParams {
        return itemsEventParams.find { it.itemID == itemSearch.itemID } ?: itemSearch
    }

    override fun sendEventAddToCart(eventParams: EventParams?) {
        sendEventItemFirebase(eventName = "add_to_cart", eventParams = eventParams)
        sendEventItemAppsFlyer(eventName = "af_add_to_cart", eventParams = eventParams)
    }

    /**
     * Only AppsFlyer receives wishlist events.
     */
    override fun sendEventAddToWishList(eventParams: EventParams?) {
        sendEventItemAppsFlyer(eventName = "af_add_to_wishlist", eventParams = eventParams)
    }

    /**
     * Sets the user identity before logging app_open. Leading zeros are trimmed from customer_no,
     * so "000123" is sent as "123".
     */
    override fun sendEventAppOpen(customerId: String?, customerNo: String?) {
        firebaseAnalytics.setUserId(customerId)
        firebaseAnalytics.setUserProperty("customer_no", customerNo.orEmpty().trimStart('0'))
        firebaseAnalytics.setUserProperty("customer_id", customerId.orEmpty())

        val bundle = Bundle().apply {
            putString("source", "Android")
        }

        firebaseAnalytics.logEvent("app_open", bundle)
    }

    /**
     * Firebase gets the item list, while AppsFlyer gets only the total and the customer
     * identifiers.
     */
    override fun sendEventBeginCheckout(eventParams: EventParams?, totalPrice: Float, customerId: String?, customerNo: String?) {
        sendEventItemFirebase(eventName = "begin_checkout", eventParams = eventParams)
        sendEventBeginCheckoutAppsFlyer(totalPrice = totalPrice, customerId = customerId, customerNo = customerNo)
    }

    /**
     * The value is sent as the string "0" together with the fixed currency CLP.
     */
    override fun sendEventGenerateLead(generateLeadType: String) {
        val bundle = Bundle().apply {
            putString("currency", "CLP")
            putString("value", "0")
            putString("content_type", generateLeadType)
        }
        firebaseAnalytics.logEvent("generate_lead", bundle)
    }

    /**
     * Sent to AppsFlyer only. af_content_list holds one entry per item, which is null where the
     * item or its itemID is null. A null eventParams yields an empty list.
     */
    override fun sendEventListView(eventParams: EventParams?) {
        val idList = hashMapOf<String, Any>(
            "af_content_type" to eventParams?.source.orEmpty()
        )

        val list = (eventParams?.items ?: emptyList()).map { item ->
            item?.itemID
        }

        idList["af_content_list"] = list
        AppsFlyerLib.getInstance().logEvent(
            context,
            "af_list_view",
            idList,
        )
    }

    override fun sendEventLogin(customerId: String?, customerNo: String?) {
        sendEventLoginFirebase(customerId = customerId, customerNo = customerNo)
        sendEventLoginAppsFlyer(customerId = customerId, customerNo = customerNo)
    }

    /**
     * isPDP takes priority over isPLP, so if both are true the key is af_content_id. If neither is
     * true, the event is still logged, with an empty map.
     */
    override fun sendEventOpenedFromPushNotification(isPDP: Boolean, isPLP: Boolean, content: String?) {
        val idList = hashMapOf<String, Any>()
        val key = when {
            isPDP -> "af_content_id"
            isPLP -> "af_content_type"
            else -> null
        }
        if (key != null) idList[key] = content.orEmpty()
        AppsFlyerLib.getInstance().logEvent(context, "af_opened_from_push_notification", idList)
    }

    /**
     * Only Firebase receives cart removals.
     */
    override fun sendEventRemoveFromCart(eventParams: EventParams?) {
        sendEventItemFirebase(eventName = "remove_from_cart", eventParams = eventParams)
    }

    /**
     * Both names pass through cleanUpSpecialChars before they are logged as an ordinary
     * screen_view event.
     */
    override fun sendEventScreenView(screenClass: String?, screenName: String?) {
        val bundle = Bundle().apply {
            putString("screen_class", screenClass.orEmpty().cleanUpSpecialChars())
            putString("screen_name", screenName.orEmpty().cleanUpSpecialChars())
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    override fun sendEventSearch(keyword: String?) {
        sendEventSearchFirebase(keyword = keyword)
        sendEventSearchAppsFlyer(keyword = keyword)
    }

    override fun sendEventSelectContent(contentType: String?) {
        val bundle = Bundle().apply {
            putString("content_type", contentType.orEmpty().cleanUpSpecialChars())
        }
        firebaseAnalytics.logEvent("select_content", bundle)
    }

    override fun sendEventSelectItem(eventParams: EventParams?) {
        sendEventItemFirebase(eventName = "select_item", eventParams = eventParams)
    }

    /**
     * The single item bundle carries a 1-based index, so index 0 is sent as 1. A null promotion
     * still sends items containing one empty bundle. item_id is added only when it is non-null.
     */
    override fun sendEventSelectPromotion(promotion: PromotionEventParams?, index: Int) {
        val bundle = Bundle().apply {
            putString("currency", "CLP")
        }
        val eventItem = Bundle().apply {
            promotion?.let {
                putString("promotion_id", promotion.promotionId)
                putString("promotion_name", promotion.promotionName)
                putString("creative_name", promotion.creativeName)
                putString("creative_slot", promotion.creativeSlot)
                putString("location_id", promotion.locationId)
                putInt("index", index + 1)
                promotion.itemId?.let {
                    putString("item_id", it)
                }
            }
        }
        bundle.putParcelableArrayList("items", arrayListOf(eventItem))
        firebaseAnalytics.logEvent("select_promotion", bundle)
    }

    override fun sendEventSignUp(customerId: String?, customerNo: String?) {
        sendEventSignUpFirebase(customerId = customerId, customerNo = customerNo)
        sendEventSignUpAppsFlyer(customerId = customerId, customerNo = customerNo)
    }

    override fun sendEventViewCart(eventParams: EventParams?) {
        sendEventItemFirebase(eventName = "view_cart", eventParams = eventParams)
    }

    override fun sendEventViewItem(eventParams: EventParams?) {
        sendEventItemFirebase(eventName = "view_item", eventParams = eventParams)
        sendEventItemAppsFlyer(eventName = "af_content_view", eventParams = eventParams)
    }

    override fun sendEventViewItemList(eventParams: EventParams?) {
        sendEventItemFirebase(eventName = "view_item_list", eventParams = eventParams)
    }

    /**
     * Unlike select_promotion, this event is queued rather than logged at once, and its item
     * bundles carry no index. A null list gives an empty items array.
     */
    override fun sendEventViewPromotion(promotions: List<PromotionEventParams>?) {
        val bundle = Bundle().apply {
            putString("currency", "CLP")
        }
        val eventItems = promotions?.map { promotion ->
            Bundle().apply {
                putString("promotion_id", promotion.promotionId)
                putString("promotion_name", promotion.promotionName)
                putString("creative_name", promotion.creativeName)
                putString("creative_slot", promotion.creativeSlot)
                putString("location_id", promotion.locationId)
                promotion.itemId?.let {
                    putString("item_id", it)
                }
            }
        }
        bundle.putParcelableArrayList("items", ArrayList(eventItems ?: emptyList()))

        // Example: three calls in quick succession post callbacks at 500, 1000 and 1500 ms and
        // leave the delay at 2000. The 500 ms callback logs the first bundle and, seeing two more
        // queued, posts again after 2000 ms. The callbacks at 1000 and 1500 ms log the other two.
        // Any later callback finds the queue empty and only resets the delay.
        eventQueue.add(bundle)
        handler.postDelayed({ sendQueuedEvents("view_promotion") }, delayInMillis)
        delayInMillis += 500L
    }

    // Logs one queued event and schedules the next one with a growing delay
    private fun sendQueuedEvents(eventName: String) {
        // eventName comes from the posting callback. The shown code only ever queues
        // view_promotion bundles.
        if (eventQueue.isNotEmpty()) {
            val bundle = eventQueue.poll()
            firebaseAnalytics.logEvent(eventName, bundle)
        }
        if (eventQueue.isNotEmpty()) {
            handler.postDelayed({ sendQueuedEvents(eventName) }, delayInMillis)
            delayInMillis += 500L
        } else {
            // An empty queue restarts the spacing for the next burst of calls.
            delayInMillis = 500L
        }
    }

    /**
     * New params join the existing set. If a promotion is pending, every remembered item, old and
     * new, gets its fields. Example: with A held and promotion P pending, passing [B] returns A
     * and B both tagged with P. A later call with [C] leaves C untagged, while A and B keep P.
     */
    override fun setItemEventParams(params: List<ItemEventParams>): List<ItemEventParams> {
        this.itemsEventParams.addAll(params)
        itemsPromotionParams.value?.let { promotion ->
            this.itemsEventParams = this.itemsEventParams.map { item ->
                item.copy(
                    promotionId = promotion.promotionId,
                    promotionName = promotion.promotionName,
                    creativeName = promotion.creativeName,
                    creativeSlot = promotion.creativeSlot,
                    locationId = promotion.locationId
                )
            }.toMutableSet()
        }
        // The promotion is cleared whether or not it was applied, so it affects one call at most.
        itemsPromotionParams.value = null
        // Returns a snapshot list, so callers cannot change the internal set.
        return this.itemsEventParams.toList()
    }

    /**
     * A null argument is ignored, so any promotion already pending stays pending.
     */
    override fun setPromotionInItems(promotion: PromotionEventParams?){
        if(promotion!=null) {
            itemsPromotionParams.value = promotion
        }
    }

    /**
     * Each item becomes a Bundle holding only its non-null fields, with index shifted to 1-based.
     * Null items become empty bundles, and a null item list becomes an empty items array. Currency
     * is always set.
     */
    private fun sendEventItemFirebase(eventName: String, eventParams: EventParams?) {
        val bundle = Bundle().apply {
            val itemsBundles = eventParams?.items?.map { item ->
                Bundle().apply {
                    item?.itemID?.let { putString("item_id", it) }
                    item?.itemName?.let { putString("item_name", it) }
                    item?.itemCategory?.let { putString("item_category", it) }
                    item?.itemBrand?.let { putString("item_brand", it) }
                    item?.itemListName?.let { putString("item_list_name", it) }
                    item?.index?.let { putInt("index", it+1) }
                    item?.quantity?.let { putInt("quantity", it) }
                    item?.price?.let { putFloat("price", it) }
                    item?.promotionId?.let { putString("promotion_id", it) }
                    item?.promotionName?.let { putString("promotion_name", it) }
                    item?.creativeName?.let { putString("creative_name", it) }
                    item?.creativeSlot?.let { putString("creative_slot", it) }
                    item?.locationId?.let { putString("location_id", it) }
                }
            }
            putParcelableArrayList("items", ArrayList(itemsBundles ?: emptyList()))
            eventParams?.source?.let { putString("source", it) }
            putString("currency", "CLP")
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
    private fun sendEventItemAppsFlyer(eventName: String, eventParams : EventParams?) {
        // Only the first item is reported. af_quantity is added only when that item has a
        // quantity.
        val item = eventParams?.items?.firstOrNull()
        val eventValues = hashMapOf<String, Any>(
            "af_content_id" to item?.itemID.orEmpty(),
            "af_price" to item?.price.orEmpty(),
            "af_currency" to "CLP"
        )
        item?.quantity?.let { eventValues["af_quantity"] = it }
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
    }

    /**
     * Unlike sendEventAppOpen, the customer values reach setUserProperty without orEmpty, so a
     * null arrives as null. Leading zeros are still trimmed from customer_no.
     */
    private fun sendEventLoginFirebase(customerId: String?, customerNo: String?) {
        firebaseAnalytics.setUserId(customerId)
        firebaseAnalytics.setUserProperty("customer_no", customerNo?.trimStart('0'))
        firebaseAnalytics.setUserProperty("customer_id", customerId)

        val bundle = Bundle().apply {
            putString("method", "Email")
        }
        firebaseAnalytics.logEvent("login", bundle)
    }
    /**
     * Sets the AppsFlyer customer id, then sends that same id under both af_customer_user_id and
     * user_id, with the registration method fixed to Email.
     */
    private fun sendEventLoginAppsFlyer(customerId: String?, customerNo: String?) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, context)

        val eventValues = hashMapOf<String, Any>(
            "af_customer_user_id" to customerId.orEmpty(),
            "customer_no" to customerNo?.trimStart('0').orEmpty(),
            "user_id" to customerId.orEmpty(),
            "af_registration_method" to "Email"
        )
        AppsFlyerLib.getInstance().logEvent(context, "af_login", eventValues)
    }

    private fun sendEventSearchFirebase(keyword: String?) {
        val bundle = Bundle().apply {
            putString("search_term", keyword.orEmpty())
        }
        firebaseAnalytics.logEvent("search", bundle)
    }
    private fun sendEventSearchAppsFlyer(keyword: String?) {
        val eventValues = hashMapOf<String, Any>(
            "af_search_string" to keyword.orEmpty()
        )
        AppsFlyerLib.getInstance().logEvent(context, "af_search", eventValues)
    }

    /**
     * The checkout total is sent as af_revenue alongside the customer number with its leading
     * zeros trimmed.
     */
    private fun sendEventBeginCheckoutAppsFlyer(totalPrice: Float, customerId: String?, customerNo: String?) {
        val eventValues = hashMapOf<String, Any>(
            "customer_no" to customerNo?.trimStart('0').orEmpty(),
            "user_id" to customerId.orEmpty(),
            "af_revenue" to totalPrice.orEmpty(),
        )
        AppsFlyerLib.getInstance().logEvent(context, "af_initiated_checkout", eventValues)
    }

    /**
     * Follows the same steps as sendEventLoginFirebase and differs only in the event name,
     * sign_up.
     */
    private fun sendEventSignUpFirebase(customerId: String?, customerNo: String?) {
        firebaseAnalytics.setUserId(customerId)
        firebaseAnalytics.setUserProperty("customer_no", customerNo?.trimStart('0'))
        firebaseAnalytics.setUserProperty("customer_id", customerId)

        val bundle = Bundle().apply {
            putString("method", "Email")
        }
        firebaseAnalytics.logEvent("sign_up", bundle)
    }
    /**
     * Follows the same steps as sendEventLoginAppsFlyer and differs only in the event name,
     * af_complete_registration.
     */
    private fun sendEventSignUpAppsFlyer(customerId: String?, customerNo: String?) {
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, context)

        val eventValues = hashMapOf<String, Any>(
            "af_customer_user_id" to customerId.orEmpty(),
            "customer_no" to customerNo?.trimStart('0').orEmpty(),
            "user_id" to customerId.orEmpty(),
            "af_registration_method" to "Email"
        )
        AppsFlyerLib.getInstance().logEvent(context, "af_complete_registration", eventValues)
    }

}
