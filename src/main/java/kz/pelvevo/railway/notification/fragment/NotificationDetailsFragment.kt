/*
 * Shows one notification passed in through the fragment arguments: header texts, one passenger
 * view per direction, and a button that opens the refund flow for the notification's order.
 * onCreate reads the arguments, so the notification is in place before onViewCreated builds the
 * view. If it is unread, a read call goes through the activity-scoped view model with the stored
 * token. Analytics events are logged when the page opens and when refund is tapped.
 */
package kz.pelvevo.railway.notification.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager
import com.galnemex.extensionkit.toDate
import com.galnemex.extensionkit.toString
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.databinding.FragmentNotificatoinDetailsBinding
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.notification.model.NotificationResponse
import kz.pelvevo.railway.notification.viewmodel.NotificationViewModel
import kz.pelvevo.railway.notification.views.PassengerHeaderView
import kz.pelvevo.railway.refund.fragment.RefundInitFragment

class NotificationDetailsFragment: BaseFragment<FragmentNotificatoinDetailsBinding>(
    FragmentNotificatoinDetailsBinding::inflate
) {

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val viewModel: NotificationViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(NotificationViewModel::class.java)
    }
    private val preferences: SharedPreferences
            by lazy { PreferenceManager.getDefaultSharedPreferences(requireContext()) }

    companion object{
        fun newInstance(notification: NotificationResponse): NotificationDetailsFragment{
            val fragment = NotificationDetailsFragment()
            // This literal key must match PARAMS, which onCreate uses to read the notification
            // back.
            fragment.arguments = bundleOf("params" to notification)
            return  fragment
        }
        private const val PARAMS = "params"
        private const val FIREBASE_TOKEN = "firebase_token"
    }

    /**
     * Null until onCreate finds it in the arguments; setupView then skips the header and passenger
     * views.
     */
    private var notification: NotificationResponse?= null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            notification = it[PARAMS] as NotificationResponse?
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.title_order))
        setupView()

        EventManager.logEvent( activity, "notificationDetailsPage" )

        // Only unread notifications trigger the server call, so reopening a read one sends
        // nothing.
        if(notification?.isRead!!.not()){
           // Null when no token was ever stored under this key; it is passed on unchanged.
           val token = preferences.getString(FIREBASE_TOKEN, null)
            // Marks the notification as read on the server
            viewModel.readNotification(token, notification?.id, "1")
        }
    }


    private fun setupView() =
        with(getBinding()) {
            notification?.let {
                with(include) {
                    // The header's data binding (order) would rebind these texts on the next frame: run it first.
                    executePendingBindings()
                    title.text = it.title
                    // Parses the server timestamp with the full pattern and reformats it as day
                    // plus short month name.
                    date.text = it.date.toDate("yyyy-MM-dd hh:mm:ss").toString("d MMM")
                    message.text = it.message
                }
                // Views are appended to passengerView in the order of the directions list.
                it.data.custom.directions.forEach { dir ->
                    val view = PassengerHeaderView(requireContext())
                    view.configure(dir)
                    passengerView.addView(view)
                }

            }

            actionBtn.setOnClickListener {
                // If no notification was passed, the order id is null and that null reaches the
                // refund screen.
                navigationListener?.presentFragment(
                    RefundInitFragment.newInstance(notification?.data?.orderId)
                )

                EventManager.logEvent( activity, "notificationRefundClick" )
            }


        }

}
