/*
 * Shows a subscription form for a train, where the user picks sold-out wagon types and enters an
 * email address. The Train comes in through the fragment arguments set by newInstance. setupViews
 * builds one checkbox per wagon with no free seats, and onCheckedChanged keeps wagonTypes in step
 * with them and enables the subscribe button. On submit, sendSubscriptionRequest sends one set of
 * parameters per selected type through trainsViewModel. The subscriptionResult observer shows
 * progress, then either freezes the form in place or shows an alert and leaves, depending on a
 * remote config value.
 */
package kz.pelvevo.railway.trip.trains.fragment

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.cardview.widget.CardView
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.connection.model.Resource
import kz.pelvevo.railway.extension.hideKeyboard
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.manager.RemoteConfigManager
import kz.pelvevo.railway.trip.connection.request.TrainSubscriptionParams
import kz.pelvevo.railway.trip.trains.model.Train
import kz.pelvevo.railway.trip.trains.viewmodel.TrainsViewModel
import kz.pelvevo.railway.trip.utils.SessionManager
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.views.ProgressDialog

/**
 * The fragment is itself the checked-change listener, so every generated checkbox reports to the
 * one onCheckedChanged method.
 */
class TrainSubscriptionFragment : BaseFragment<Nothing>(), CompoundButton.OnCheckedChangeListener {

    /**
     * Stays null if the fragment was created without arguments; in that case setupViews builds no
     * checkboxes.
     */
    private var train: Train? = null
    /**
     * Refers only to the last checkbox created, because each pass of the loop overwrites it.
     */
    private var checkBox: CheckBox? = null
    private val tripViewModel: TripViewModel by lazy {
        // Scoped to the activity, so the departure and arrival stations come from whatever other
        // screens stored in the same activity. The activity!! call throws if this is first read
        // while the fragment is detached.
        ViewModelProviders.of(activity!!).get(TripViewModel::class.java)
    }
    internal val trainsViewModel: TrainsViewModel by lazy {
        // Scoped to this fragment, so the subscription result lives and dies with this screen.
        ViewModelProviders.of(this).get(TrainsViewModel::class.java)
    }
    internal val progressDialog: ProgressDialog by lazy { ProgressDialog(activity!!) }

    /**
     * Type IDs in the order they were checked. Its size decides whether subscribing is allowed and
     * how many requests are built.
     */
    private val wagonTypes = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null cast throws if the bundle has no TRAIN entry.
            train = it.getSerializable(TRAIN) as Train
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
            inflater.inflate(R.layout.fragment_train_subscription, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Runs after setupViews because the result handlers touch views that must already exist.
        configureObservers()
    }

    private fun setupViews() {
        view!!.findViewById<TextView>(R.id.title).text =
                getString(
                        R.string.subscription_header,
                        tripViewModel.departureStation?.stationName,
                        tripViewModel.arrivalStation?.stationName
                )
        with(view!!.findViewById<TextView>(R.id.publicOfferLabel)) {
            movementMethod = LinkMovementMethod.getInstance()
        }

        view!!.findViewById<Button>(R.id.close).setOnClickListener {
            activity?.onBackPressed()
        }
        // Stays disabled until onCheckedChanged finds at least one checked type.
        view!!.findViewById<Button>(R.id.subscribeButton).isEnabled = false
        view!!.findViewById<Button>(R.id.subscribeButton).setOnClickListener {
            val et = view!!.findViewById<EditText>(R.id.emailField)
            // Only an exactly empty field is rejected; a field of spaces passes through to the
            // request.
            if (et.text.toString() == "") {
                AlertManager.showErrorAlert(activity!!, getString(R.string.error_fields_empty))
            } else {
                hideKeyboard()
                EventManager.logEvent(activity, "SubscribeToPlacesButton")
                sendSubscriptionRequest()
            }
        }

        // One checkbox per wagon type that has no free seats left
        train?.let {
            it.wagons?.let {
                var i = 0
                val size = it.size
                while (i < size) {
                    // Example: wagons with free seats 0 (type 3), 5, and 0 (type 7) give two
                    // checkboxes, tagged 3 and 7.
                    if (it[i].freeSeatsCount == 0) {
                        checkBox = CheckBox(activity!!)
                        checkBox?.text = it[i].typeTitle
                        // The ID is stored as a tag so onCheckedChanged can read it back with an
                        // Int cast.
                        checkBox?.tag = it[i].typeID
                        // These padding values are raw pixels, while the text size below is in
                        // scaled sp.
                        checkBox?.setPadding(0, 4, 0, 4)
                        checkBox?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        checkBox?.setOnCheckedChangeListener(this)

                        view!!.findViewById<LinearLayout>(R.id.wagonTypeLayout).addView(checkBox)
                    }
                    i++
                }
            }
        }
    }

    private fun configureObservers() {
        trainsViewModel.subscriptionResult.observe(viewLifecycleOwner, Observer {
            // Skips results that arrive when the fragment is no longer attached, because the
            // handlers need activity!!.
            if (!isAdded) {
                return@Observer
            }
            it?.apply {
                when (this.status) {
                    Resource.NetworkStatus.SUCCESS -> {
                        // Resetting to null stops a stored result from being handled again on the
                        // next observation; the null is then ignored by it?.apply.
                        trainsViewModel.subscriptionResult.postValue(null)

                        progressDialog.hideDialog()
                        // A config value of 0 keeps the user on this screen with a frozen form;
                        // any other value shows an alert whose OK button leaves the screen.
                        if (RemoteConfigManager().getInt("success_subscription_android") == 0) showSuccessLayout()
                        else {
                            AlertManager.showOKAlert(
                                    activity!!,
                                    getString(R.string.subscription_success_title),
                                    getString(R.string.subscription_success_subtitle)
                            ) {
                                activity?.onBackPressed()
                            }
                        }
                    }

                    Resource.NetworkStatus.ERROR -> {
                        trainsViewModel.subscriptionResult.postValue(null)

                        progressDialog.hideDialog()
                        AlertManager.showErrorAlert(activity!!, this.exception)
                    }

                    Resource.NetworkStatus.LOADING -> {
                        progressDialog.showDialog()
                    }

                    else -> {

                    }
                }
            }
        })
    }

    internal fun showSuccessLayout() {
        view!!.findViewById<CardView>(R.id.container).cardElevation = 0f
        view!!.findViewById<CardView>(R.id.container).setCardBackgroundColor(
                ContextCompat.getColor(
                        context!!,
                        R.color.grey
                )
        )
        view!!.findViewById<CardView>(R.id.container).radius = 0f
        view!!.findViewById<TextView>(R.id.ok).visibility = View.VISIBLE
        view!!.findViewById<Button>(R.id.close).visibility = View.VISIBLE
        view!!.findViewById<EditText>(R.id.emailField).isEnabled = false
        view!!.findViewById<EditText>(R.id.emailField).isFocusable = false
        val wagonTypeLayout = view!!.findViewById<LinearLayout>(R.id.wagonTypeLayout)
        // Checkboxes stay visible but can no longer be toggled, so the frozen form still shows the
        // chosen types.
        for (i in 0 until wagonTypeLayout.childCount) {
            (wagonTypeLayout.getChildAt(i) as? CheckBox)?.isClickable = false
        }

        // Hiding redundant views
        view!!.findViewById<TextView>(R.id.titlePlaces).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.titleSendEmail).visibility = View.GONE
        view!!.findViewById<Button>(R.id.subscribeButton).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.publicOfferLabel).visibility = View.GONE
    }

    private fun sendSubscriptionRequest() {
        val requestList = ArrayList<TrainSubscriptionParams>()
        val email = view!!.findViewById<EditText>(R.id.emailField).text.toString()
        val trainNumber = train?.number
        val searchID = SessionManager(activity!!).searchID
        // Example: wagonTypes [7] gives one request of (searchID, train number, 7, email).
        for (wagonTypeID in wagonTypes) {
            requestList.add(
                    TrainSubscriptionParams(
                            searchID,
                            trainNumber!!,
                            wagonTypeID,
                            email
                    )
            )
        }

        trainsViewModel.subscribeToTrain(requestList)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Matches the Int typeID tag that setupViews set on the checkbox.
        val wagonTypeID = buttonView.tag as Int
        if (isChecked) {
            wagonTypes.add(wagonTypeID)
        } else wagonTypes.remove(wagonTypeID)
        view!!.findViewById<Button>(R.id.subscribeButton).isEnabled = wagonTypes.size > 0
    }

    companion object {
        private const val TRAIN = "train"

        /**
         * Packs the train into the arguments so onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(train: Train) =
                TrainSubscriptionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(TRAIN, train)
                    }
                }
    }
}
