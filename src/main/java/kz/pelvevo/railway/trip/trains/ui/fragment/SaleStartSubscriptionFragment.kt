/*
 * Lets the user subscribe to the start of sales for the route and day held in the shared
 * TripViewModel. The screen is a two-row composite list: a summary of stations and date, and a
 * contact form. The form's button calls subscribe, which builds the request from the trip state
 * and hands it to SubscriptionViewModel. A result from that view model shows a success alert whose
 * lambda pops the screen, and an error status goes to handleError.
 */
package kz.pelvevo.railway.trip.trains.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnemex.extensionkit.toString
import kz.galnemex.compositeadapter.CompositeAdapter
import kz.galnemex.compositeadapter.DelegateAdapter
import kz.galnemex.compositeadapter.DelegateAdapterItem
import kz.pelvevo.railway.R
import kz.pelvevo.railway.base.BaseFragment
import kz.pelvevo.railway.base.model.RequestStatus
import kz.pelvevo.railway.databinding.FragmentSaleStartSubscriptionBinding
import kz.pelvevo.railway.databinding.ViewSaleStartContactFormBinding
import kz.pelvevo.railway.databinding.ViewSaleStartGeneralInfoBinding
import kz.pelvevo.railway.manager.AlertManager
import kz.pelvevo.railway.startSales.viewModel.SubscriptionViewModel
import kz.pelvevo.railway.trip.connection.request.SubscribeStartSalesParams
import kz.pelvevo.railway.trip.trains.data.model.SubscriptionType
import kz.pelvevo.railway.trip.viewmodel.TripViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Subscription to the start of sales of the searched route and date: the route, an optional e-mail, "subscribe". */
class SaleStartSubscriptionFragment :
    BaseFragment<FragmentSaleStartSubscriptionBinding>(FragmentSaleStartSubscriptionBinding::inflate) {

    companion object {
        private const val SUBSCRIPTION_TYPE = "subscription_type"

        /**
         * The type is stored in the arguments under SUBSCRIPTION_TYPE.
         */
        fun newInstance(type: SubscriptionType) = SaleStartSubscriptionFragment().apply {
            arguments = bundleOf(SUBSCRIPTION_TYPE to type)
        }
    }

    /**
     * viewModel is scoped to this fragment, while tripViewModel is shared at activity scope and
     * supplies the route and date.
     */
    private val viewModel: SubscriptionViewModel by viewModel()
    private val tripViewModel: TripViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = getString(R.string.str_sale_start_button_text)
        val adapter = CompositeAdapter.Builder()
            .add(GeneralInfoAdapter())
            .add(ContactFormAdapter(::subscribe))
            .build()
        binding.contentList.layoutManager = LinearLayoutManager(requireContext())
        binding.contentList.adapter = adapter
        // The list always holds exactly these two items, the summary first; a missing departure
        // date shows as an empty string.
        adapter.submitList(
            listOf(
                GeneralInfo(
                    "${tripViewModel.departureStation?.nameFull} — ${tripViewModel.arrivalStation?.nameFull}",
                    tripViewModel.departureDate?.toString("dd.MM.yyyy").orEmpty()
                ),
                ContactForm
            )
        )

        // Any emitted result, whatever its value, brings up the same success alert.
        viewModel.subscriptionResult.observe(viewLifecycleOwner) {
            AlertManager.showOKAlert(
                requireContext(),
                getString(R.string.subscription_success_title),
                getString(R.string.will_inform_about_sale_start)
            ) { popFragment() }
        }
        // Statuses other than RequestStatus.Error are ignored here.
        viewModel.requestStatus.observe(viewLifecycleOwner) {
            if (it is RequestStatus.Error) handleError(it.details.exception, it.details)
        }
    }

    /**
     * Builds the request from the trip state at the moment of the tap. Missing stations or date
     * become empty strings, and the date is formatted as yyyy-MM-dd. A blank e-mail is sent as
     * null, and the saved push token is read from the view model.
     */
    private fun subscribe(email: String) {
        viewModel.subscribeToStartSales(
            SubscribeStartSalesParams(
                departureStation = tripViewModel.departureStation?.code.orEmpty(),
                arrivalStation = tripViewModel.arrivalStation?.code.orEmpty(),
                departureDate = tripViewModel.departureDate?.toString("yyyy-MM-dd").orEmpty(),
                email = email.ifBlank { null },
                token = viewModel.getSavedPushToken()
            )
        )
    }

    /**
     * Its id is the direction text and its content the whole value, so two summaries of the same
     * route share an id and differ only by content.
     */
    private data class GeneralInfo(val direction: String, val date: String) : DelegateAdapterItem {
        override fun id(): Any = direction
        override fun content(): Any = this
        override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
    }

    /**
     * A single object whose id and content are both its class, the same value on every comparison.
     */
    private object ContactForm : DelegateAdapterItem {
        override fun id(): Any = javaClass
        override fun content(): Any = javaClass
        override fun payload(other: Any): DelegateAdapterItem.Payloadable = DelegateAdapterItem.ChangePayload.None
    }

    private class GeneralInfoAdapter : DelegateAdapter<GeneralInfo, GeneralInfoAdapter.Holder>(GeneralInfo::class.java) {
        class Holder(val binding: ViewSaleStartGeneralInfoBinding) : RecyclerView.ViewHolder(binding.root)

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(ViewSaleStartGeneralInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(model: GeneralInfo, viewHolder: Holder, payloads: List<DelegateAdapterItem.Payloadable>) {
            viewHolder.binding.trainNameAndDirection.text = model.direction
            viewHolder.binding.trainSchedule.text = model.date
        }
    }

    /** The e-mail is asked only after "send to e-mail"; the push token alone also serves. */
    private class ContactFormAdapter(private val subscribe: (String) -> Unit) :
        DelegateAdapter<ContactForm, ContactFormAdapter.Holder>(ContactForm::class.java) {
        class Holder(val binding: ViewSaleStartContactFormBinding) : RecyclerView.ViewHolder(binding.root)

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            Holder(ViewSaleStartContactFormBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(model: ContactForm, viewHolder: Holder, payloads: List<DelegateAdapterItem.Payloadable>) =
            with(viewHolder.binding) {
                /**
                 * The e-mail field starts hidden at every bind.
                 */
                emailInput.isVisible = false
                /**
                 * A tap hides the link itself and shows the field, and nothing in the row hides
                 * the field again.
                 */
                sendToEmail.setOnClickListener {
                    it.isVisible = false
                    emailInput.isVisible = true
                }
                subscribeBtn.text = root.context.getString(R.string.str_sale_start_button_text)
                /**
                 * The field's text is trimmed and passed even while the field is hidden, so
                 * subscribe decides by blankness whether an e-mail is sent.
                 */
                subscribeBtn.setOnClickListener { subscribe(emailInput.getText().trim()) }
            }
    }
}
