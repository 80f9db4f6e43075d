/*
 * Runs both NotificationService calls in coroutines on the main dispatcher and reports each
 * outcome through a callback: success gets the parsed body, and fail gets null.
 */
package kz.pelvevo.railway.notification.connection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kz.pelvevo.railway.notification.model.NotificationResponse

class NotificationRepo(val service: NotificationService) {

    fun fetchNotifications(success: ((data: ArrayList<NotificationResponse>) -> Unit), fail: ((err: String?) -> Unit)) {
        // Because the coroutine is launched on Dispatchers.Main, both callbacks run on the main
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            val get = try {
                service.fetchNotification().await()
            } catch (e: Exception) {
                fail.invoke(null)
                // Returning here keeps the success path from running after a failed or thrown
                // await.
                return@launch
            }

            try {
                // Non-2xx responses and empty bodies both go to fail, and fail never receives a
                // message.
                if (get.isSuccessful && get.body() != null)
                    success.invoke(get.body()!!)
                else
                    fail.invoke(null)
            } catch (e: Exception) {
                // An exception thrown by the success callback itself also lands here, so fail can
                // run after success.
                fail.invoke(null)
            }
        }
    }

    fun readNotification(id: Int?, read: String, success: ((data: NotificationResponse) -> Unit), fail: ((err: String?) -> Unit)) {
        GlobalScope.launch(Dispatchers.Main) {
            val get = try {
                service.readNotification(id.toString(), read).await()
            } catch (e: Exception) {
                fail.invoke(null)
                return@launch
            }

            try {
                if (get.isSuccessful && get.body() != null)
                    success.invoke(get.body()!!)
                else
                    fail.invoke(null)
            } catch (e: Exception) {
                fail.invoke(null)
            }
        }
    }
}
