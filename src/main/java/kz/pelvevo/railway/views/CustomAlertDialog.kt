/*
 * Shows an alert that cannot be cancelled, built from an AlertData passed in its arguments. The
 * proceed button's label and the icon's visibility depend on the data's action string, and a
 * cancel button is added only when requested. Callers create it through newInstance and set
 * onProceedClicked, plus onCancelClicked if they want a second button. onCancelClicked must be set
 * before the view is created, because onViewCreated checks it only once. Pressing proceed runs the
 * callback, logs an event for search actions, then dismisses the dialog registered under the
 * stored tag.
 */
package kz.pelvevo.railway.views

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import kz.pelvevo.railway.R
import kz.pelvevo.railway.databinding.CustomAlertDialogViewBinding
import kz.pelvevo.railway.extensions.setMargins
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.model.AlertData

class CustomAlertDialog : DialogFragment() {

    private var _binding: CustomAlertDialogViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: CustomAlertDialogViewBinding get() = _binding!!

    /**
     * Read from the arguments on first access and cached. requireArguments throws if the fragment
     * was created without arguments, so instances should come from newInstance.
     */
    private val alertData: AlertData? by lazy {
        requireArguments().getParcelable(ALERT_DATA)
    }

    /**
     * The proceed button looks up the dialog to dismiss under this tag. If the dialog was shown
     * under a different tag, the lookup finds nothing and the dialog stays open.
     */
    private val tagOfDialog: String? by lazy {
        requireArguments().getString(TAG)
    }


    /**
     * These callbacks are plain properties and are not stored in the arguments, so they are null
     * on an instance the system recreates.
     */
    var onProceedClicked: (() -> Unit)? = null
    var onCancelClicked: (() -> Unit)? = null

    companion object {
        private const val ALERT_DATA = "alert_data"
        private const val TAG = "tag"

        /**
         * Values compared with alertData.action to choose button labels, hide the icon, and decide
         * whether a click is logged.
         */
        const val ACTION_DISMISS = "ok_button"
        const val ACTION_EXCHANGE = "exchange"
        const val ACTION_NO_ADULT_ON_EXCHANGE = "action_no_adult_on_exchange"
        const val EXCHANGE_PRICE_CHANGED = "exchange_price_changed"
        const val PASSENGER_INFO = "passengers_info"
        const val SEARCH_PLACES = "search_places"
        const val SEARCH_TRAINS = "search_trains"
        const val WAIT_LIST_BOOKING_EXPIRED = "wait_list_booking_expired"

        /**
         * Packs the data and the tag into arguments so they survive fragment recreation.
         */
        fun newInstance(data: AlertData, tag: String): CustomAlertDialog {
            return CustomAlertDialog().apply {
                arguments = bundleOf(ALERT_DATA to data, TAG to tag)
            }
        }
    }

    /**
     * Back presses and taps outside do nothing, so only the buttons can close the alert.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CustomAlertDialogViewBinding.inflate(inflater)

        // The dialog already exists at this point, so its window can take the inset background.
        dialog?.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_alert_dialog_inset
            )
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, stretching the window to full width while its height follows the
        // content.
        dialog?.window?.apply {
            this.attributes = this.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.alertIcon.run {
            alertData?.iconResId?.let {
                setImageResource(it)
            }
        }
        // When there is no title, the content gets a top margin of 12 so it does not sit against
        // the top edge; with a title, the margin is 0.
        binding.alertContent.setMargins(
            16,
            if (alertData?.alertTitle == null) 12 else 0,
            16,
            16
        )
        binding.alertTitle.isVisible = alertData?.alertTitle != null
        binding.alertTitle.text = alertData?.alertTitle
        binding.alertContent.text = alertData?.alertText
        configureProceedButton()
        // When no cancel callback is set, the cancel button keeps whatever visibility the layout
        // gives it.
        if (onCancelClicked != null) configureCancelButton()
    }


    private fun configureCancelButton() {
        binding.cancelButton.run {
            isVisible = true
            // Only the price-change action gets its own cancel label; every other action uses the
            // generic one.
            val buttonString = if (alertData?.action == EXCHANGE_PRICE_CHANGED) {
                getString(R.string.exchange_cancel)
            } else {
                getString(R.string.cancel)
            }
            text = buttonString
            setOnClickListener {
                onCancelClicked?.invoke()
            }
        }
    }

    private fun configureProceedButton() {
        binding.proceedButton.run {
            // A null or unlisted action falls back to str_continue. Three of the actions also hide
            // the icon, which overrides the icon set earlier in onViewCreated because this runs
            // afterwards.
            val buttonString = when (alertData?.action) {
                WAIT_LIST_BOOKING_EXPIRED -> getString(R.string.it_is_clear)
                EXCHANGE_PRICE_CHANGED -> {
                    binding.alertIcon.isGone = true
                    getString(R.string.str_continue)
                }
                ACTION_NO_ADULT_ON_EXCHANGE -> {
                    binding.alertIcon.isGone = true
                    getString(R.string.exchange_got_it)
                }
                ACTION_DISMISS -> getString(R.string.ok_button_string)
                PASSENGER_INFO -> getString(R.string.passengers_info)
                SEARCH_PLACES -> getString(R.string.search_places)
                SEARCH_TRAINS -> getString(R.string.search_trains)
                ACTION_EXCHANGE -> {
                    binding.alertIcon.isGone = true
                    getString(R.string.return_to_the_order)
                }
                else -> getString(R.string.str_continue)
            }
            text = buttonString
            // Order on click: the caller's callback first, then analytics, then dismissal with
            // dismissAllowingStateLoss, so it can close even after state has been saved.
            setOnClickListener {
                onProceedClicked?.invoke()

                when (alertData?.action) {
                    // Only the two search actions are logged, with the action string sent as
                    // ErrorType.
                    SEARCH_TRAINS, SEARCH_PLACES -> {
                        EventManager.logEvent(
                            context = this@CustomAlertDialog.context,
                            idEvent = "PlaceTrainSearchClick",
                            params = bundleOf("ErrorType" to alertData?.action)
                        )
                    }
                }

                (parentFragmentManager.findFragmentByTag(tagOfDialog) as? CustomAlertDialog)?.dismissAllowingStateLoss()
            }
        }
    }
}
