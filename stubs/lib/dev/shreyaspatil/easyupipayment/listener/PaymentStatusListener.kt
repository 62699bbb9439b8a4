// Stand-in for EasyUpiPayment's listener (not served): how a payment's outcome reaches the app.
package dev.shreyaspatil.easyupipayment.listener

import dev.shreyaspatil.easyupipayment.model.TransactionDetails

interface PaymentStatusListener {
    fun onTransactionCompleted(transactionDetails: TransactionDetails)

    fun onTransactionCancelled()
}
