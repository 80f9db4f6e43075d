/*
 * Wires refunds. IRefundRepository is bound to a new RefundRepository on each request, and
 * GetRefundTicketsUseCase is a factory too. RefundViewModel takes two dependencies resolved by
 * type.
 */
package kz.pelvevo.railway.di

import kz.pelvevo.railway.refund.connection.IRefundRepository
import kz.pelvevo.railway.refund.connection.RefundRepository
import kz.pelvevo.railway.refund.domain.GetRefundTicketsUseCase
import kz.pelvevo.railway.refund.viewmodel.RefundViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val refundModule = module {
    factory<IRefundRepository> { RefundRepository() }
    factory { GetRefundTicketsUseCase(get()) }
    viewModel { RefundViewModel(get(), get()) }
}
