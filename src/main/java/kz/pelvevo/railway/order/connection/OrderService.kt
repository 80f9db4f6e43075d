package kz.pelvevo.railway.order.connection

import kz.pelvevo.railway.connection.utils.Api
import kz.pelvevo.railway.connection.utils.ServiceGenerator
import kz.pelvevo.railway.order.model.OrderResponse
import retrofit2.http.GET

/** The signed-in user's orders; the user is named by the header `Authorization: Token <user token>`. */
interface OrderService {
    @GET("api/orders/")
    suspend fun getOrders(): ArrayList<OrderResponse>

    companion object {
        fun createService(headers: HashMap<String, String>? = null): OrderService =
            ServiceGenerator.createService(Api.MONOLITH, OrderService::class.java, headers)
    }
}
