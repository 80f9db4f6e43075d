/*
 * Loads the notification list for a push token into LiveData, marks single notifications as read,
 * and combines the notifications-enabled setting with whether the list is non-empty. Each request
 * builds a new NotificationRepo, whose service sends an Authorization header of "RegistrationToken
 * " followed by the token. A successful fetch sets hasNotifications, which feeds the combined
 * LiveData together with updateNotificationsStatus.
 */
package kz.pelvevo.railway.notification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kz.pelvevo.railway.connection.model.Resource
import kz.pelvevo.railway.notification.connection.NotificationRepo
import kz.pelvevo.railway.notification.connection.NotificationService
import kz.pelvevo.railway.notification.model.NotificationResponse

class NotificationViewModel : ViewModel() {

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val REGISTRATION_TOKEN = "RegistrationToken "
    }

    var notificationResponse: MutableLiveData<Resource<ArrayList<NotificationResponse>>> = MutableLiveData()

    fun fetchNotifications(pushToken: String?, refresh: Boolean = false) {
        // Once any value is cached (loading, success or error), the request runs again only when
        // refresh is true, so repeated calls from the UI do not fetch again.
        if (notificationResponse.value == null || refresh) {
            notificationResponse.value = Resource.loading()
            getRepo(pushToken).fetchNotifications(
                { result ->
                    notificationResponse.value = Resource.success(result)
                    hasNotifications.value = result.isNotEmpty()
                },
                { ex ->
                    notificationResponse.value = Resource.error(ex)
                }
            )
        }
    }

    private fun getHeaders(pushToken: String?): HashMap<String, String> =
        hashMapOf(AUTHORIZATION_HEADER to "$REGISTRATION_TOKEN$pushToken")

    private fun getRepo(pushToken: String?): NotificationRepo =
        NotificationRepo(NotificationService.createService(getHeaders(pushToken)))

    private val areNotificationsEnabled = MutableLiveData<Boolean>()

    private val hasNotifications = MutableLiveData<Boolean>()

    // Emits only once both sources have delivered a value
    val areNotificationsEnabledAndNotNull: LiveData<Pair<Boolean, Boolean>> =
        object : MediatorLiveData<Pair<Boolean, Boolean>>() {
            // These hold the latest value from each source. A pair is emitted only after both are
            // non-null, and then again on each later change of either one.
            var areEnabled: Boolean? = null
            var isNotNull: Boolean? = null

            init {
                addSource(areNotificationsEnabled) { enabled -> areEnabled = enabled; isNotNull?.let { notNull -> setValue(enabled to notNull) } }
                addSource(hasNotifications) { notNull -> isNotNull = notNull; areEnabled?.let { enabled -> setValue(enabled to notNull) } }
            }
        }

    fun readNotification(pushToken: String?, id: Int?, read: String) {
        val repo = getRepo(pushToken)
        repo.readNotification(
            id,
            read,
            { result ->
                notificationResponse.value?.data?.firstOrNull { notificationResponse -> notificationResponse.id == id }?.isRead =
                    result.isRead
                // The cached item's isRead is changed in place, then the same list is posted again
                // so observers see the change. Failures are ignored.
                notificationResponse.postValue(notificationResponse.value)
            },
            {}
        )
    }

    /**
     * Sets the enabled half of areNotificationsEnabledAndNotNull. It assigns value directly, so it
     * must be called on the main thread.
     */
    fun updateNotificationsStatus(areNotificationsEnabled: Boolean) {
        this.areNotificationsEnabled.value = areNotificationsEnabled
    }
}
