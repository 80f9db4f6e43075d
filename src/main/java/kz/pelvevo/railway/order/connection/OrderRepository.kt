package kz.pelvevo.railway.order.connection

import android.content.SharedPreferences
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.data.repository.BaseRepository
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.order.model.OrderResponse
import kz.pelvevo.railway.token.TokenServiceConfig

/** Reads the orders with the token the user holds at the time of the call; a refusal carries the server's text. */
class OrderRepository(private val preferences: SharedPreferences) : BaseRepository() {

    suspend fun getOrders(): Result<List<OrderResponse>> = safeApiCall(PlatformError::class) {
        val token = preferences.getString(TokenServiceConfig.USER_TOKEN, null)
        OrderService.createService(hashMapOf("Authorization" to "Token $token")).getOrders()
    }
}
