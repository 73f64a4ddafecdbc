// Stand-in for the RuStore billing SDK's purchase state (the SDK is not served here): only the
// states that the app reads.
package ru.rustore.sdk.billingclient.model.purchase;

public enum PurchaseState {
    CONFIRMED,
    CLOSED
}
