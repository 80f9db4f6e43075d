package kz.pelvevo.railway.trip.wagons.data.model.delegates

import kz.galnemex.compositeadapter.DelegateAdapterItem

/** The composite adapter's payload, by the name the wagon-type delegates use. */
typealias Payloadable = DelegateAdapterItem.Payloadable
