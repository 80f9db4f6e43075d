/*
 * Shows the user's notifications, fetched by the notification view model using the push token
 * saved in the default shared preferences, and reacts to taps on them. onViewCreated sets up the
 * swipe refresh, the list adapter and the observers, then requests the list. Pull-to-refresh
 * repeats that request, and onResume reports whether system notifications are allowed, which
 * drives a banner that opens the system settings. The response observer moves the refresh spinner
 * and passes the list to setupData, which installs the tap handler that opens details, starts a
 * train search or marks the item read.
 */
package kz.pelvevo.railway.notification.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galnemex.extensionkit.toDate
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.connection.model.Resource
import kz.pelvevo.railway.databinding.FragmentNotificationsBinding
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.notification.adapter.NotificationAdapter
import kz.pelvevo.railway.notification.model.NotificationResponse
import kz.pelvevo.railway.notification.model.NotificationType
import kz.pelvevo.railway.notification.viewmodel.NotificationViewModel
import kz.pelvevo.railway.trip.connection.request.TrainSearchParams
import kz.pelvevo.railway.trip.stations.data.model.Country
import kz.pelvevo.railway.trip.stations.data.model.Station
import kz.pelvevo.railway.trip.trains.ui.fragment.NewTrainsFragment
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.utils.NavigationListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Фрагмент уведомлений
 */
class NotificationsFragment :
    BaseFragment<FragmentNotificationsBinding>(FragmentNotificationsBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the activity by Koin, so the date and stations written in selectNotificationItem
     * outlive this fragment and stay visible to other fragments of the same activity.
     */
    private val tripViewModel: TripViewModel by sharedViewModel()
    private val viewModel: NotificationViewModel by viewModel()
    /**
     * Lazy because requireContext only works once the fragment is attached, which is true by the
     * time any caller reads it.
     */
    private val preferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    /**
     * Stays null until setupView runs; one instance is shared by both the allow button and the
     * enable button.
     */
    private var enableNotificationsClickListener: View.OnClickListener? = null

    companion object {
        /**
         * Preference key of the push token; a missing key yields null, which is passed on to the
         * view model unchanged.
         */
        private const val FIREBASE_TOKEN = "firebase_token"
        /**
         * Sent to readNotification as the read flag for the tapped item.
         */
        private const val HAS_BEEN_READ_VALUE = "1"

        /**
         * URI scheme prefix for the app details fallback, which gives "package:" followed by the
         * package name.
         */
        private const val PACKAGE = "package:"
        /**
         * On Android O and newer this is sent with Settings.EXTRA_APP_PACKAGE; on older versions
         * the same action carries the plain app_package and app_uid extras below.
         */
        private const val INTENT_ACTION = "android.settings.APP_NOTIFICATION_SETTINGS"
        private const val APP_PACKAGE = "app_package"
        private const val APP_UID = "app_uid"

        fun newInstance(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.title_notification))
        setupView()
        configureObservers()
        EventManager.logEvent(activity, "notificationMainPage")
        // The token may be null if none was ever stored; the view model receives it as is.
        viewModel.fetchNotifications(
            preferences.getString(FIREBASE_TOKEN, null)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning from the system settings screen refreshes the banner
        // with the current permission state.
        viewModel.updateNotificationsStatus(
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        )
    }

    override fun onRefresh() {
        // Same request as in onViewCreated, with the extra flag set to true; the spinner is
        // switched by the response observer, not here.
        viewModel.fetchNotifications(
            preferences.getString(FIREBASE_TOKEN, null),
            true
        )
    }

    /**
     * Инициализирует прослушку нажатий на кнопку включения системных уведомлений
     */
    private fun initEnableNotificationsClickListener() {
        enableNotificationsClickListener = View.OnClickListener {
            AlertDialog.Builder(requireContext(), R.style.AlertDialogStyleGreen55)
                .setTitle(getString(R.string.allow_notifications_question))
                .setMessage(getString(R.string.allow_notifications_rationale))
                .setPositiveButton(R.string.dialog_allow) { _, _ ->
                    try {
                        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Intent(INTENT_ACTION).apply {
                                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                            }
                        } else {
                            Intent().apply {
                                action = INTENT_ACTION
                                putExtra(
                                    APP_PACKAGE,
                                    requireContext().packageName
                                )
                                putExtra(APP_UID, requireContext().applicationInfo.uid)
                            }
                        }

                        // Throws ActivityNotFoundException when nothing handles the notification
                        // settings action; the catch then opens the app details screen instead.
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse(PACKAGE + requireContext().packageName)
                        startActivity(intent)
                    }
                }.setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * настраивает список уведомлений
     */
    private fun setupView() {
        with(binding) {
            // Must run before configureObservers registers the observer that hands this listener
            // to the buttons, otherwise they would be given a null listener.
            initEnableNotificationsClickListener()

            // The spinner starts hidden; only the LOADING status of the response turns it on.
            swipe.isRefreshing = false
            swipe.setOnRefreshListener(this@NotificationsFragment)

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@NotificationsFragment.context)
                // Created once per view; setupData casts recyclerView.adapter back to
                // NotificationAdapter and depends on this assignment.
                adapter = NotificationAdapter()
            }
        }
    }

    /**
     * конфигурация наблюдателей
     */
    private fun configureObservers() {
        with(binding) {
            viewModel.notificationResponse.observe(viewLifecycleOwner) { resources ->
                when (resources?.status) {
                    Resource.NetworkStatus.LOADING -> {
                        swipe.isRefreshing = true
                    }
                    Resource.NetworkStatus.SUCCESS -> {
                        swipe.isRefreshing = false
                        setupData(resources.data as ArrayList<NotificationResponse>?)
                    }
                    Resource.NetworkStatus.ERROR -> {
                        swipe.isRefreshing = false
                        // On error the list is cleared and the placeholder is shown before the
                        // error alert appears.
                        setupData(arrayListOf())
                        AlertManager.showErrorAlert(
                            requireActivity(),
                            resources.exception
                        )
                    }
                    else -> Unit
                }
            }

            // Enabled hides both the allow button and the enable layout; disabled with the second
            // value false shows the allow button; disabled with the second value true shows the
            // enable layout. Both open the same settings dialog.
            viewModel.areNotificationsEnabledAndNotNull.observe(viewLifecycleOwner) { (notificationsEnabled, notificationsPermissionEnabled) ->
                if (!notificationsEnabled) {
                    if (!notificationsPermissionEnabled) {
                        allowNotificationsButton.visibility = View.VISIBLE
                        allowNotificationsButton.setOnClickListener(enableNotificationsClickListener)
                    } else {
                        enableNotificationsLayout.visibility = View.VISIBLE
                        enableNotificationsButton.setOnClickListener(
                            enableNotificationsClickListener
                        )
                    }
                } else {
                    allowNotificationsButton.visibility = View.GONE
                    enableNotificationsLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * отрисовывает полученные данные
     * @param data список данных уведомлений
     */
    private fun setupData(data: ArrayList<NotificationResponse>?) {
        with(binding) {
            // Null and empty data both show the placeholder and clear the adapter.
            if (data.isNullOrEmpty()) {
                noContentLayout.visibility = View.VISIBLE
                (recyclerView.adapter as NotificationAdapter).setData(arrayListOf())
            } else {
                noContentLayout.visibility = View.GONE

                (recyclerView.adapter as NotificationAdapter).apply {
                    setData(data)
                    // Reassigned on every non-empty load; after an empty load the previous handler
                    // stays, but there are no rows to tap.
                    selectItem = {
                        selectNotificationItem(it)
                    }
                }
            }
        }
    }

    /**
     * селектит нужный уведомление
     * @param item данные уведомления
     */
    private fun selectNotificationItem(item: NotificationResponse){
        // Tickets open details, places subscriptions start a train search, and all other types are
        // only marked read.
        when(item.data.type){
            NotificationType.TICKETS -> {
                // No read request is sent here, unlike the other two branches.
                getNavigationListener()
                    ?.pushFragment(NotificationDetailsFragment.newInstance(item))
            }
            NotificationType.PLACES_SUBSCRIPTION -> {
                // The read request is sent before navigating, so it goes out even if no navigation
                // listener is available.
                viewModel.readNotification(
                    preferences.getString(FIREBASE_TOKEN, null),
                    item.id,
                    HAS_BEEN_READ_VALUE
                )
                // Built only from the notification's station value, with empty placeholders for
                // the rest; its stationCode and stationName are then copied into the search
                // parameters.
                val arrivalStation = Station(
                    "",
                    item.data.stationTo,
                    stations = emptyList(),
                    country = Country("", "")
                )

                val departureStation = Station(
                    "",
                    item.data.stationFrom,
                    stations = emptyList(),
                    country = Country("", "")
                )

                // The departure date text is parsed as day, month and four-digit year separated by
                // dots, for example "05.03.2024".
                val departureDate = item.data.depDate.toDate("dd.MM.yyyy")

                val searchParams = TrainSearchParams(
                    routeDepartureCode = departureStation.stationCode,
                    routeDepartureNameFull = departureStation.stationName,
                    routeArrivalCode = arrivalStation.stationCode,
                    routeArrivalNameFull = arrivalStation.stationName,
                    from = departureDate
                )

                // Written to the activity-scoped view model before the train list is pushed, so
                // they are already set when the new fragment starts.
                tripViewModel.apply {
                    this.departureDate = departureDate
                    this.departureStation = departureStation.toStationPoint()
                    this.arrivalStation = arrivalStation.toStationPoint()
                }

                // If getNavigationListener returns null, nothing is pushed and the tap only marks
                // the item read.
                getNavigationListener()?.pushFragment(
                    NewTrainsFragment.newInstance(searchParams)
                )
            }
            else -> {
                viewModel.readNotification(
                    preferences.getString(FIREBASE_TOKEN, null),
                    item.id,
                    HAS_BEEN_READ_VALUE
                )
            }
        }
    }
}
