// Stand-in for EasyUpiPayment (not served). No UPI app is here, so no payment is ever made: a
// started payment reports FAILURE (unpaid) to its listener. Only a test's own call to
// EasyUpiPayment.outcome may set another status, for the next payment alone.
package dev.shreyaspatil.easyupipayment

import android.app.Activity
import android.os.Handler
import android.os.Looper
import dev.shreyaspatil.easyupipayment.listener.PaymentStatusListener
import dev.shreyaspatil.easyupipayment.model.TransactionDetails
import dev.shreyaspatil.easyupipayment.model.TransactionStatus

class EasyUpiPayment(activity: Activity, initializer: Builder.() -> Unit) {
    /** What the payment was started with: payee, amount, transaction ids and app. */
    val payment: Builder = Builder(activity).apply(initializer)
    private var listener: PaymentStatusListener? = null

    fun setPaymentStatusListener(listener: PaymentStatusListener) {
        this.listener = listener
    }

    fun startPayment() {
        lastPayment = payment
        val status = outcome ?: TransactionStatus.FAILURE
        outcome = null
        val details = TransactionDetails(payment.transactionId, status)
        Handler(Looper.getMainLooper()).post { listener?.onTransactionCompleted(details) }
    }

    companion object {
        /** Set by a test only: the status that the next payment reports instead of FAILURE. */
        @JvmStatic
        var outcome: TransactionStatus? = null

        /** The last payment started, for a test to read. */
        @JvmStatic
        var lastPayment: Builder? = null
    }
}
