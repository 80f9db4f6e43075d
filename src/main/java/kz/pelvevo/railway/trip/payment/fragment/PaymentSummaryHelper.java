/*
 * Declares a final class with no fields or methods of its own.
 */
package kz.pelvevo.railway.trip.payment.fragment;

public final class PaymentSummaryHelper {}
