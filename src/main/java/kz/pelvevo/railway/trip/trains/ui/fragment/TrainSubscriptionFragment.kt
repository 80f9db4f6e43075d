/*
 * Lets the user subscribe to alerts for wagon types that have no free seats, on a train passed in
 * either as a Train or as a TrainSearchResult. setupViews adds one checkbox for each sold-out
 * wagon type, and onCheckedChanged keeps wagonTypes in step with the checked boxes and sets
 * whether the subscribe button is enabled. A click on subscribe sends the request through
 * trainsViewModel when a Train was given, and through subscribeViewModel otherwise. On the Train
 * path, an error other than "already subscribed" sends the push token once and then repeats the
 * request. A success on either path turns the screen into a read-only success view.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager
import com.galnemex.extensionkit.hideKeyboard
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.base.model.PlatformError
import kz.pelvevo.railway.connection.model.ResourceN
import kz.pelvevo.railway.databinding.FragmentTrainSubscriptionBinding
import kz.pelvevo.railway.extensions.dpToPx
import kz.pelvevo.railway.extensions.getCompatColor
import kz.pelvevo.railway.extensions.onTextChangeListener
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.connection.request.TrainSubscriptionParams
import kz.pelvevo.railway.trip.trains.data.model.Train
import kz.pelvevo.railway.trip.trains.data.model.TrainSearchResult
import kz.pelvevo.railway.trip.trains.ui.viewmodel.SubscriptionState
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainSubscribeViewModel
import kz.pelvevo.railway.trip.trains.ui.viewmodel.TrainsViewModel
import kz.pelvevo.railway.trip.utils.SessionManager
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.views.ProgressDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The fragment is itself the checked-change listener, so every checkbox built in setupViews
 * reports to the same onCheckedChanged.
 */
class TrainSubscriptionFragment :
    BaseFragment<FragmentTrainSubscriptionBinding>(FragmentTrainSubscriptionBinding::inflate),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Obtained with Koin's getViewModel on this fragment; serves the Train path and the push-token
     * resend.
     */
    private val trainsViewModel: TrainsViewModel by lazy {
        getViewModel()
    }

    /**
     * Scoped to the activity, so the departure and arrival stations used in the title come from
     * the activity's shared TripViewModel instance.
     */
    private val tripViewModel: TripViewModel by lazy {
        ViewModelProviders.of(requireActivity())[TripViewModel::class.java]
    }

    /**
     * Serves the TrainSearchResult path, and also answers whether a push token is saved when the
     * subscribe button is clicked.
     */
    private val subscribeViewModel: TrainSubscribeViewModel by lazy {
        getViewModel()
    }

    /**
     * One dialog instance is shown and hidden by all three observers, so loading and result events
     * from either path act on the same dialog.
     */
    private val progressDialog by lazy {
        ProgressDialog(requireActivity())
    }

    /**
     * Default preferences, read here for the FIREBASE_TOKEN and PHONE keys.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    /**
     * Overwritten by every checkbox created in setupViews, so after setup it refers to the last
     * one added.
     */
    private var checkBox: CheckBox? = null
    private var train: Train? = null
    /**
     * Each factory sets only one of train and platformTrain; train != null is what selects the
     * request path on click.
     */
    private var platformTrain: TrainSearchResult? = null
    /**
     * Set in checkPushToken from remote config; when true, a blank email does not keep the button
     * disabled.
     */
    private var emailNotNecessary = false
    /**
     * Limits the push-token resend to once per click; the click handler clears it before each
     * Train-path request.
     */
    private var pushTokenResent = false

    /**
     * Wagon type ids in the order they were checked; unchecking removes that id.
     */
    private val wagonTypes = arrayListOf<Long>()

    companion object {
        // Zero used as the horizontal checkbox padding and as the card elevation and radius in the
        // success view.
        private const val ZERO_VALUE_FLOAT = 0F
        private const val TRAIN = "train"
        private const val PHONE = "book_phone"
        private const val PLATFORM_TRAIN = "platform_train"
        private const val FIREBASE_TOKEN = "firebase_token"

        // Puts the Train under the TRAIN key, which leads to the trainsViewModel path.
        fun newInstance(train: Train): TrainSubscriptionFragment {
            return TrainSubscriptionFragment().apply {
                arguments = bundleOf(TRAIN to train)
            }
        }

        // Puts the result under PLATFORM_TRAIN, which leads to the subscribeViewModel path.
        fun newInstancePlatform(trainResult: TrainSearchResult): TrainSubscriptionFragment {
            return TrainSubscriptionFragment().apply {
                arguments = bundleOf(PLATFORM_TRAIN to trainResult)
            }
        }
    }

    /**
     * Both keys are read every time; the one the factory did not set leaves its field null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            train = it.getParcelable(TRAIN)
            platformTrain = it.getParcelable(PLATFORM_TRAIN)
        }
    }


    /**
     * setupViews runs before the observers are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        configureObservers()
    }

    /**
     * A remote config value of 0 makes the email optional. If no push token is stored, or the
     * email is optional, the email field is shown at once and sendToEmail is hidden. Otherwise the
     * field appears only after sendToEmail is tapped. Example: with a stored token and a config
     * value of 1, the field stays hidden until the tap.
     */
    private fun checkPushToken() {
        emailNotNecessary = RemoteConfigManager().getInt("subscription_to_places_android") == 0
        if (emailNotNecessary) {
            binding.emailField.hint = getString(R.string.email_not_necessary)
        }
        if (preferences.getString(FIREBASE_TOKEN, null)
                .isNullOrEmpty() || emailNotNecessary
        ) {
            showEmail(binding.sendToEmail)
        } else {
            binding.sendToEmail.setOnClickListener { showEmail(it) }
        }
    }

    private fun configureObservers() {
        // Results of trainsViewModel.subscribeToTrain, that is, the Train path.
        trainsViewModel.subscriptionResult.observe(viewLifecycleOwner, { result ->
            when (result?.status) {
                ResourceN.NetworkStatus.SUCCESS -> {
                    progressDialog.hideDialog()
                    // The event type depends on whether the email field holds text when the result
                    // arrives.
                    sendEvent(
                        if (binding.emailField.text.isNullOrBlank()) {
                            "SubscriptionNoEmail"
                        } else {
                            "SubscriptionWithEmail"
                        }
                    )
                    showSuccessLayout()
                }
                // An "already subscribed" error ends the screen. Any other error sends the push
                // token again once, and a successful send repeats sendSubscriptionRequest.
                ResourceN.NetworkStatus.ERROR -> {
                    result.details?.let { details ->
                        if (details.exception is PlatformError && details.exception.detail == getString(
                                R.string.already_subscribe
                            )
                        ) {
                            // The lambda handed to handleError pops this fragment, so "already
                            // subscribed" leaves the screen.
                            progressDialog.hideDialog()
                            handleError(
                                details.exception,
                                eventName = "SubscribeError",
                                eventData = bundleOf(
                                    "SubscribePlacesError" to details.exception.detail
                                ),
                                networkErrorDetails = details
                            ) {
                                navigationListener?.popFragment()
                            }
                        } else if (!pushTokenResent) {
                            // Set before the send, so a second failure of the repeated request
                            // goes to the final branch and is reported instead of looping.
                            pushTokenResent = true
                            // A missing token is sent as an empty string, and a missing phone as
                            // null.
                            trainsViewModel.sendPushToken(
                                preferences.getString(FIREBASE_TOKEN, ""),
                                preferences.getString(PHONE, null)
                            )
                        } else {
                            progressDialog.hideDialog()
                            handleError(
                                exception = details.exception,
                                networkErrorDetails = details
                            )
                        }
                    }
                }
                ResourceN.NetworkStatus.LOADING -> {
                    progressDialog.showDialog()
                }
                else -> {}
            }
        })

        // A successful token send calls sendSubscriptionRequest again, which closes the
        // error-resend-retry loop started in the subscriptionResult observer.
        trainsViewModel.sendPushTokenData.observe(viewLifecycleOwner) {
            // Updates that arrive while the fragment is not added to its activity are ignored.
            if (isAdded) { // FIXME придумать нормальное решение
                when (it.status) {
                    ResourceN.NetworkStatus.SUCCESS -> {
                        progressDialog.hideDialog()
                        sendSubscriptionRequest()
                    }
                    ResourceN.NetworkStatus.ERROR -> {
                        progressDialog.hideDialog()
                        it.details?.let { details ->
                            handleError(
                                exception = details.exception,
                                networkErrorDetails = details
                            )
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        // States of the TrainSearchResult path started by sendPlatformSubscriptionRequest.
        subscribeViewModel.subscriptionState.observe(viewLifecycleOwner) {
            when (it) {
                is SubscriptionState.Success -> {
                    progressDialog.hideDialog()
                    sendEvent(
                        if (binding.emailField.text.isNullOrBlank()) {
                            "SubscriptionNoEmail"
                        } else {
                            "SubscriptionWithEmail"
                        }
                    )
                    showSuccessLayout()
                }

                is SubscriptionState.Error -> {
                    progressDialog.hideDialog()
                    // Unlike the Train path, every error here is logged as SubscribeError. A
                    // PlatformError is logged by its detail text, and any other error by the error
                    // itself.
                    EventManager.logEvent(
                        context,
                        "SubscribeError",
                        bundleOf(
                            "SubscribePlacesError" to if (it.error is PlatformError) it.error.detail else it.error
                        )
                    )
                    // The same "already subscribed" match as the Train path; only this case pops
                    // the fragment after handleError.
                    if (it.error is PlatformError && it.error.detail == getString(R.string.already_subscribe)) {
                        handleError(
                            exception = it.error
                        ) {
                            navigationListener?.popFragment()
                        }
                    } else {
                        handleError(
                            exception = it.error
                        )
                    }
                }

                is SubscriptionState.Loading -> {
                    progressDialog.showDialog()
                }
            }
        }
    }

    /**
     * Logs "Subscribe", with SubscribeToPlaces set to either "SubscriptionNoEmail" or
     * "SubscriptionWithEmail".
     */
    private fun sendEvent(subscribeType: String) {
        EventManager.logEvent(
            activity, "Subscribe",
            eventData = bundleOf("SubscribeToPlaces" to subscribeType)
        )
    }

    private fun sendPlatformSubscriptionRequest(email: String) {
        // A blank email is sent as null. The wagon ids go as the current wagonTypes list.
        subscribeViewModel.subscribe(email.ifBlank { null }, wagonTypes)
    }

    /**
     * Builds one TrainSubscriptionParams for each selected wagon type; all of them share the
     * search id, train number, email and push token. Example: with wagonTypes [3, 5] and email "",
     * two params are sent, with type ids 3 and 5 and a null email. An empty wagonTypes sends an
     * empty list.
     */
    private fun sendSubscriptionRequest() {
        val result = mutableListOf<TrainSubscriptionParams>()

        val email = binding.emailField.text.toString()
        val trainNumber = this.train?.number
        // The search id comes from the session rather than from the train arguments.
        val searchId = SessionManager(requireActivity()).searchID

        for (type in wagonTypes) {
            result.add(
                TrainSubscriptionParams(
                    trainSearchId = searchId,
                    trainNumber = trainNumber!!,
                    trainWagonTypeId = type,
                    email = email.ifBlank { null },
                    pushToken = preferences.getString(FIREBASE_TOKEN, null)
                )
            )
        }

        trainsViewModel.subscribeToTrain(result)
    }

    private fun setupViews() {
        with(binding) {
            // Station names come from the activity-scoped TripViewModel and may be null there.
            title.text = getString(
                R.string.train_subscription_header,
                tripViewModel.departureStation?.nameFull,
                tripViewModel.arrivalStation?.nameFull
            )

            // Lets links in the public offer text react to taps.
            publicOfferLabel.movementMethod = LinkMovementMethod.getInstance()

            // Runs before the checkboxes are built, so emailNotNecessary and the email field's
            // visibility are already set when onCheckedChanged first runs.
            checkPushToken()

            close.setOnClickListener {
                activity?.onBackPressed()
            }

            subscribeButton.setOnClickListener {
                // Blocked only when the email is blank and no push token is saved. With a saved
                // token, a blank email is allowed.
                if (emailField.text.toString().isBlank() && !subscribeViewModel.hasSavedPushToken()) {
                    AlertManager.showErrorAlert(
                        requireActivity(),
                        getString(R.string.error_fields_empty)
                    )
                } else {
                    this@TrainSubscriptionFragment.hideKeyboard()
                    if (train != null) {
                        // Clears the resend flag so this request may trigger one more push-token
                        // resend.
                        pushTokenResent = false
                        sendSubscriptionRequest()
                    } else {
                        sendPlatformSubscriptionRequest(emailField.text.toString())
                    }
                }
            }

            // Only wagons with zero free seats get a checkbox. The tag is typeId as a String,
            // which onCheckedChanged parses back. Example: typeId 7 becomes tag "7", and then 7L
            // in wagonTypes.
            train?.wagons?.let {
                titlePlaces.visibility = View.VISIBLE
                for (k in it.indices) {
                    if (it[k].freeSeatsCount == 0) {
                        val checkbox = CheckBox(requireActivity())
                        checkbox.text = it[k].typeTitle
                        checkbox.tag = it[k].typeId.toString()
                        // Zero horizontal padding and 4 dp above and below.
                        checkbox.setPadding(ZERO_VALUE_FLOAT.toInt(), 4.dpToPx, ZERO_VALUE_FLOAT.toInt(), 4.dpToPx)
                        checkbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        checkbox.buttonTintList =
                            ResourcesCompat.getColorStateList(
                                checkbox.resources,
                                R.color.checkbox_border_color,
                                null
                            )
                        checkbox.setTextColor(checkbox.context.getCompatColor(R.color.text_dark_color))
                        checkbox.setOnCheckedChangeListener(this@TrainSubscriptionFragment)
                        checkBox = checkbox
                        wagonTypeLayout.addView(checkbox)
                    }
                }
            }

            // Built the same way as the Train checkboxes. onCheckedChanged casts the tag to String
            // and parses a Long from it, so carSummary.id has to satisfy that.
            platformTrain?.carSummaries?.let { carSummaries ->
                titlePlaces.visibility = View.VISIBLE
                carSummaries.forEach { carSummary ->
                    if (carSummary.freeSeatsTotalCount == 0) {
                        val checkBox = CheckBox(requireActivity())
                        checkBox.text = carSummary.variant.name  //FIXME check if there is any problem with type
                        checkBox.tag = carSummary.id //FIXME check if there is any problem with type
                        checkBox.setPadding(
                            ZERO_VALUE_FLOAT.toInt(),
                            4.dpToPx,
                            ZERO_VALUE_FLOAT.toInt(),
                            4.dpToPx
                        )
                        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                        checkBox.buttonTintList = ResourcesCompat.getColorStateList(
                            checkBox.resources,
                            R.color.checkbox_border_color,
                            null
                        )
                        checkBox.setTextColor(checkBox.context.getCompatColor(R.color.text_dark_color))
                        checkBox.setOnCheckedChangeListener(this@TrainSubscriptionFragment)
                        this@TrainSubscriptionFragment.checkBox = checkBox
                        wagonTypeLayout.addView(checkBox)
                    }

                }
            }
        }
    }

    /**
     * Hides the view that revealed the field, usually sendToEmail. From then on, each text change
     * re-evaluates the button.
     */
    private fun showEmail(view: View) {
        view.visibility = View.GONE

        with(binding) {
            emailField.visibility = View.VISIBLE

            // While the field is shown, the button needs a non-blank email (unless the email is
            // optional) and at least one selected wagon type.
            emailField.onTextChangeListener({
                subscribeButton.isEnabled = (emailNotNecessary || !it.isNullOrBlank()) && wagonTypes.isNotEmpty()
            })
        }
    }

    /**
     * Flattens the card onto a grey background, locks the email field and checkboxes, hides the
     * selection and offer controls, and shows the success container with ok and close.
     */
    private fun showSuccessLayout() {
        with(binding) {
            container.cardElevation = ZERO_VALUE_FLOAT
            container.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey
                )
            )
            container.radius = ZERO_VALUE_FLOAT

            ok.isVisible = true
            close.isVisible = true

            emailField.isEnabled = false
            emailField.isFocusable = false

            // The checkboxes stay visible with their current checks but no longer respond to taps.
            wagonTypeLayout.children.filterIsInstance<CheckBox>().forEach { it.isClickable = false }

            titlePlaces.isVisible = false
            titleSendEmail.isVisible = false

            subscribeButton.isVisible = false

            publicOfferLabel.isVisible = false

            successContainer.isVisible = true
        }
    }

    /**
     * Example: checking types 3 and 5 gives [3, 5], and unchecking 3 leaves [5].
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val id: Long = (buttonView.tag as String).toLong()
        if (isChecked) {
            wagonTypes.add(id)
        } else {
            wagonTypes.remove(id)
        }

        // Enabled once one type is checked, and also requires a non-blank email when the email
        // field is visible and the email is required. With two boxes checked and one unchecked,
        // the button stays enabled.
        binding.subscribeButton.isEnabled =
            wagonTypes.isNotEmpty() && !(binding.emailField.isVisible && binding.emailField.text.isBlank() && !emailNotNecessary)
    }

}
