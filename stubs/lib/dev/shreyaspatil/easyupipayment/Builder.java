// Stand-in for EasyUpiPayment's builder (not served): holds the payment's details, set either as
// Kotlin properties or through the setters.
package dev.shreyaspatil.easyupipayment;

import android.app.Activity;

import dev.shreyaspatil.easyupipayment.model.PaymentApp;

public final class Builder {
  private final Activity activity;
  private PaymentApp paymentApp = PaymentApp.ALL;
  private String payeeVpa;
  private String payeeName;
  private String payeeMerchantCode;
  private String transactionId;
  private String transactionRefId;
  private String description;
  private String amount;

  Builder(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() { return activity; }
  public PaymentApp getPaymentApp() { return paymentApp; }
  public void setPaymentApp(PaymentApp paymentApp) { this.paymentApp = paymentApp; }
  public String getPayeeVpa() { return payeeVpa; }
  public void setPayeeVpa(String payeeVpa) { this.payeeVpa = payeeVpa; }
  public String getPayeeName() { return payeeName; }
  public void setPayeeName(String payeeName) { this.payeeName = payeeName; }
  public String getPayeeMerchantCode() { return payeeMerchantCode; }
  public void setPayeeMerchantCode(String payeeMerchantCode) { this.payeeMerchantCode = payeeMerchantCode; }
  public String getTransactionId() { return transactionId; }
  public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
  public String getTransactionRefId() { return transactionRefId; }
  public void setTransactionRefId(String transactionRefId) { this.transactionRefId = transactionRefId; }
  public String getDescription() { return description; }
  public void setDescription(String description) { this.description = description; }
  public String getAmount() { return amount; }
  public void setAmount(String amount) { this.amount = amount; }
}
