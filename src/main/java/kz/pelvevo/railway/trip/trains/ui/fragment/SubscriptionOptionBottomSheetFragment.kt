/*
 * Offers two ways to subscribe for the SubscriptionType passed in its arguments: a wait-list form
 * or a sale-start notification. Each button first checks sign-in; when signed in, it calls
 * subscriptionTypeChosen, pushes the matching fragment through navigationListener and dismisses
 * the sheet. When not signed in, a sign-in dialog opens instead, and its success callback runs the
 * same navigation and notifies the shared TripViewModel. Analytics events are logged when the
 * sheet opens and on the sign-in detour.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import kz.pelvevo.railway.auth.ui.fragment.SignInDialogFragment
import kz.pelvevo.railway.base.RoundedBottomSheetDialogFragment
import kz.pelvevo.railway.databinding.FragmentSubscriptionOptionBottomsheetBinding
import kz.pelvevo.railway.extensions.getIdentifier
import kz.pelvevo.railway.manager.EventManager
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionType
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import kz.pelvevo.railway.utils.Utils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubscriptionOptionBottomSheetFragment : RoundedBottomSheetDialogFragment<FragmentSubscriptionOptionBottomsheetBinding>(
    FragmentSubscriptionOptionBottomsheetBinding::inflate
) {

    companion object {
        private const val SUBSCRIPTION_TYPE = "subscription_type"

        fun newInstance(subscriptionType: SubscriptionType): SubscriptionOptionBottomSheetFragment {
            return SubscriptionOptionBottomSheetFragment().apply {
                arguments = bundleOf(
                    SUBSCRIPTION_TYPE to subscriptionType
                )
            }
        }
    }

    /**
     * Called just before either navigation, so the host learns a choice was made before this sheet
     * closes.
     */
    var subscriptionTypeChosen: (() -> Unit)? = null
    private val tripViewModel: TripViewModel by sharedViewModel()

    /**
     * Read on first use from the arguments set by newInstance; if it is null, both subscribe
     * buttons do nothing.
     */
    private val subscriptionType: SubscriptionType? by lazy {
        requireArguments().getParcelable(SUBSCRIPTION_TYPE)
    }

    private fun initUI() {

        binding.apply {

            subscribeOnBookingButton.setOnClickListener {
                subscriptionType?.let {
                    if (isAuthorized(true)) toWaitListFragment(it)
                }
            }

            subscribeOnNotificationButton.setOnClickListener {
                subscriptionType?.let {
                    if (isAuthorized()) toSubscriptionFragment(it)
                }
            }

            closeButton.setOnClickListener {
                this@SubscriptionOptionBottomSheetFragment.dismiss()
            }
        }
    }

    /**
     * Returns false whenever the sign-in dialog is shown, so the click handler does not navigate
     * at once; navigation is then deferred to the dialog's setOnAuthorized callback, where
     * toWaitList picks the target fragment.
     */
    private fun isAuthorized(toWaitList: Boolean = false): Boolean {
        return if (Utils.isAuthorized(requireContext()))
            true
        else {
            EventManager.logEvent(requireContext(), "rw_android_authorization_on_subscribe")
            val signInDialogFragment = SignInDialogFragment.newInstance().apply {
                setOnAuthorized {
                    subscriptionType?.let {
                        if (toWaitList) {
                            // Only the wait-list path logs a success event after sign-in.
                            EventManager.logEvent(requireContext(), "rw_android_success_authorization_on_waitlist_subscribe")
                            toWaitListFragment(it)
                        }
                        else toSubscriptionFragment(it)
                    }
                    // Runs after sign-in even if subscriptionType is null, so the view model still
                    // learns of the new sign-in.
                    tripViewModel.userAuthorized()
                    // Inside apply this dismisses the sign-in dialog, not this sheet.
                    dismiss()
                }
            }
            signInDialogFragment.show(parentFragmentManager, signInDialogFragment.getIdentifier())
            false
        }
    }

    private fun toSubscriptionFragment(type: SubscriptionType) {
        subscriptionTypeChosen?.invoke()
        navigationListener?.pushFragment(
            SaleStartSubscriptionFragment.newInstance(type)
        )
        // Dismissed even when navigationListener is null and nothing was pushed.
        dismiss()
    }

    private fun toWaitListFragment(type: SubscriptionType) {
        subscriptionTypeChosen?.invoke()
        navigationListener?.pushFragment(
            WaitListFormFragment.newInstance(type)
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventManager.logEvent(requireContext(), "rw_android_subscribe_bottom_sheet")
        initUI()
    }
}
