/*
 * Extension functions on a nullable listener type that receive product-data, purchase and
 * purchase-update responses. Each dispatch function passes its response to the handle function of
 * the same kind, and every handle body is empty, so neither the response nor the receiver is ever
 * read.
 */
package app.billing.amazon

import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.revenuecat.purchases.amazon.listener.UserDataResponseListener

// Responses this listener does not handle are ignored.
internal fun UserDataResponseListener?.handleProductData(response: ProductDataResponse) {
}

internal fun UserDataResponseListener?.handlePurchaseResponse(response: PurchaseResponse) {
}

internal fun UserDataResponseListener?.handlePurchaseUpdates(response: PurchaseUpdatesResponse) {
}

/**
 * Because the receiver is nullable and never dereferenced, calling this on a null listener is
 * allowed and does nothing.
 */
internal fun UserDataResponseListener?.dispatchProductData(response: ProductDataResponse) =
  handleProductData(response)

internal fun UserDataResponseListener?.dispatchPurchaseResponse(response: PurchaseResponse) =
  handlePurchaseResponse(response)

internal fun UserDataResponseListener?.dispatchPurchaseUpdates(response: PurchaseUpdatesResponse) =
  handlePurchaseUpdates(response)
