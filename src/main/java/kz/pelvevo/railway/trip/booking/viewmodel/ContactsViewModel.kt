/*
 * Drives the booking contacts screen. View actions enter through dispatch, which routes them to
 * e-mail validation, order booking, push-token saving or sending, or storing the app instance id.
 * Results go back as ContactsUIState values on the single state LiveData, and isEmailValid
 * republishes only the validation answers from it. A successful booking saves the shop order id to
 * preferences and, when a device id is present, sends a booking event. The stored app instance id
 * is read by both the booking request and the push-token upload, so it must be dispatched before
 * either to be included.
 */
package kz.pelvevo.railway.trip.booking.viewmodel

import android.content.SharedPreferences
import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.galnemex.extensionkit.toString
import com.galnemex.networkkit.data.model.Result
import com.galnemex.networkkit.lifecycle.SuspendableViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kz.pelvevo.railway.base.model.ErrorDetails
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.constants.Patterns
import kz.pelvevo.railway.manager.events.data.BookingEvent
import kz.pelvevo.railway.manager.events.repository.usecases.SendBookingEventUseCase
import kz.pelvevo.railway.push.FcmTokenModel
import kz.pelvevo.railway.push.repository.useCases.IGetSavedPushTokenUseCase
import kz.pelvevo.railway.push.repository.useCases.SavePushTokenUseCase
import kz.pelvevo.railway.push.repository.useCases.SendPushTokenUseCase
import kz.pelvevo.railway.token.TokenServiceConfig
import kz.pelvevo.railway.trip.booking.data.usecase.IBookShopOrderUseCase
import kz.pelvevo.railway.trip.connection.request.PlatformBookParams
import kz.pelvevo.railway.trip.model.AlertData
import kz.pelvevo.railway.trip.payment.data.model.PlatformBookResponse

/**
 * sharedPreferences receives the booked shop order id, while authSharedPreferences is only read,
 * for the signed-in user's phone.
 */
class ContactsViewModel(
    private val bookShopOrderUseCase: IBookShopOrderUseCase,
    private val sharedPreferences: SharedPreferences,
    private val authSharedPreferences: SharedPreferences,
    private val sendBookingEventUseCase: SendBookingEventUseCase,
    private val getSavedPushTokenUseCase: IGetSavedPushTokenUseCase,
    private val sendPushTokenUseCase: SendPushTokenUseCase,
    private val savePushTokenUseCase: SavePushTokenUseCase
) : SuspendableViewModel() {

    /**
     * One stream carries every outcome (loading, success, failures, validation), so each new value
     * replaces the last and observers see only the latest.
     */
    private val _state: MutableLiveData<ContactsUIState> = MutableLiveData()
    val state: LiveData<ContactsUIState>
        get() = _state

    /** The e-mail check's answer alone, as the contacts screen observes it. */
    val isEmailValid: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Runs on every state change; non-validation states leave the value untouched, so it keeps
        // the last answer while loading or error states pass through.
        addSource(_state) { if (it is ContactsUIState.IsEmailValid) value = it.isValid }
    }

    private var isEmailShown = false
    var email = ""
    var phone = ""
    /**
     * Stays null until a SaveFirebaseAppInstanceId action arrives; until then booking requests and
     * token uploads carry null.
     */
    private var firebaseAppInstanceId: String? = null


    private fun bookOrder(params: PlatformBookParams) {
        // Set synchronously before the coroutine starts, so the screen shows loading before any
        // network work begins.
        _state.value = ContactsUIState.Loading(true)
        launch {
            // accountPhone is null when the auth preferences hold no USER_PHONE entry.
            val request = params.toPlatformRequest(
                stationFromCode = params.data.stationsFrom,
                stationToCode = params.data.stationsTo,
                trainNumber = params.data.selectedTrains.map { it.train.trainInfo.techNumber },
                appInstanceId = firebaseAppInstanceId,
                accountPhone = authSharedPreferences.getString(TokenServiceConfig.USER_PHONE, null)
            )

            when (val response = bookShopOrderUseCase.invoke(request)) {
                is Result.Success -> {
                    // The order id is persisted before observers hear of success, so anything
                    // reacting to SuccessBooking can already read it.
                    saveOrderId(response.data.shopId)
                    // This null check is what keeps the non-null assertion on deviceId in
                    // sendSuccessBookingEvent from throwing.
                    if (params.deviceId != null) {
                        sendSuccessBookingEvent(params, response.data)
                    }
                    _state.value = ContactsUIState.SuccessBooking(response.data)
                }

                is Result.Error -> {
                    when (val error = response.exception) {
                        is PlatformError -> {
                            // Only a PlatformError with a non-blank action gets an alert; an
                            // action of "" or null, or any other exception, falls through to
                            // GeneralError.
                            if (!error.errorAction?.action.isNullOrBlank()) {
                                val dataError = AlertData(
                                    error.detail,
                                    error.errorAction?.action,
                                    error.errorAction?.title,
                                    error.errorAction?.text
                                )
                                _state.value =
                                    ContactsUIState.Failure.ErrorResponse(
                                        dataError,
                                        ErrorDetails(
                                            url = "https://shop.booking.example/v1/orders/book",
                                            requestBody = params.toString(),
                                            exception = error
                                        )
                                    )
                            } else {
                                _state.value = ContactsUIState.Failure.GeneralError(
                                    ErrorDetails(
                                        url = "https://shop.booking.example/v1/orders/book",
                                        requestBody = params.toString(),
                                        exception = error
                                    )
                                )
                            }
                        }

                        else -> {
                            _state.value = ContactsUIState.Failure.GeneralError(
                                ErrorDetails(
                                    url = "https://shop.booking.example/v1/orders/book",
                                    requestBody = params.toString(),
                                    exception = error
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * A plain flag held by the ViewModel, so the e-mail field's visibility outlives view
     * recreation; it sends nothing to state.
     */
    fun isEmailInputShown() = isEmailShown

    fun setIsEmailInputShown(isShown: Boolean) {
        isEmailShown = isShown
    }

    private fun saveOrderId(shopOrderId: String?) {
        // apply writes asynchronously; per Android's Editor contract, passing a null id removes
        // the key instead of storing null.
        val editor = sharedPreferences.edit()
        editor.putString("air_shop_order_uuid", shopOrderId)
            .apply()
    }

    fun getSavedPushToken() = getSavedPushTokenUseCase.invoke()

    private fun saveToken(token: String) {
        savePushTokenUseCase.invoke(token)
    }

    private fun sendPushToken(pushToken: String, phone: String): Job {
        return launch {
            // The phone is sent without its first character
            val substringPhone = phone.substring(1)
            val model =
                FcmTokenModel(pushToken, substringPhone, firebaseAppInstanceId)
            // Success is ignored; a failure publishes SendTokenError carrying the token and the
            // trimmed phone that were sent.
            sendPushTokenUseCase(model) {
                it.fold(
                    {
                    },
                    { error ->
                        _state.value = ContactsUIState.Failure.SendTokenError(error, pushToken, substringPhone)
                    }
                )
            }
        }
    }

    private fun sendSuccessBookingEvent(
        params: PlatformBookParams,
        bookResponse: PlatformBookResponse,
    ) {
        val sid = params.deviceId!!
        // Takes the first passenger that has a birth date, formatted yyyy-MM-dd, or null when no
        // passenger has one.
        val birthDate = params.data.passengers.firstOrNull {
            it.passenger.birthDate != null
        }?.passenger?.birthDate?.toString("yyyy-MM-dd")
        val email = params.data.contacts.email.ifBlank { null }
        val orderId = bookResponse.shopId
        val priceAmount = bookResponse.price.toString()
        // Products pair each selected train with the response trip at the same index, so the
        // response must list trips in the same order and at least as many; carType comes from the
        // first place for every product.
        val products =
            params.data.selectedTrains.mapIndexed { index, trains ->
                BookingEvent.Product(
                    id = bookResponse.trips[index].id,
                    departureDatetime = trains.train.departureDateTimeStr,
                    arrivalDatetime = trains.train.arrivalDateTimeStr,
                    departureStationId = trains.train.direction.stationFrom.code,
                    totalTariff = bookResponse.trips[index].totalTariff,
                    duration = bookResponse.trips[index].duration,
                    arrivalStationId = trains.train.direction.stationTo.code,
                    departureStationName = trains.train.direction.stationFrom.nameFull,
                    arrivalStationName = trains.train.direction.stationTo.nameFull,
                    trainNumber = trains.train.trainInfo.techNumber,
                    carType = params.data.places.firstOrNull()?.carType
                )
            }

        // Sent in its own coroutine with no result handling, so a failed event leaves the booking
        // state unchanged.
        val event = BookingEvent(sid, birthDate, email, orderId, priceAmount, products = products)
        launch {
            sendBookingEventUseCase.invoke(event)
        }
    }

    private fun validateEmail(input: Editable) {
        // The whole input must match, not just part of it.
        val isValid = Patterns.EMAIL_ADDRESS.matcher(input).matches()
        _state.value = ContactsUIState.IsEmailValid(isValid)
    }

    /**
     * A null input becomes an empty Editable, so a validation state is still published rather than
     * skipped.
     */
    fun checkEmailFormat(input: Editable?) = dispatch(ContactsUIAction.ValidateEmail(input ?: Editable.Factory.getInstance().newEditable("")))

    /**
     * Single entry point for view actions; the Job from a token send is discarded, so callers
     * cannot wait on or cancel it.
     */
    fun dispatch(action: ContactsUIAction) {
        when (action) {
            is ContactsUIAction.ValidateEmail -> validateEmail(action.email)
            is ContactsUIAction.BookOrder -> bookOrder(action.bookParams)
            is ContactsUIAction.SendToken -> sendPushToken(action.pushToken, action.phone)
            is ContactsUIAction.SaveToken -> saveToken(action.token)
            is ContactsUIAction.SaveFirebaseAppInstanceId -> firebaseAppInstanceId = action.id
        }
    }
}
