// Stand-in for EasyUpiPayment's PaymentApp (not served): which UPI app may take the payment.
package dev.shreyaspatil.easyupipayment.model

enum class PaymentApp { ALL }
