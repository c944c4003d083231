/*
 * Extension functions on a nullable listener type that receive product-data, purchase-update and
 * user-data responses. Each dispatch function passes its response to the handle function of the
 * same kind, and every handle body is empty, so neither the response nor the receiver is ever
 * read.
 */
package app.billing.amazon

import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import com.revenuecat.purchases.amazon.listener.PurchaseResponseListener

// Responses this listener does not handle are ignored.
internal fun PurchaseResponseListener?.handleProductData(response: ProductDataResponse) {
}

internal fun PurchaseResponseListener?.handlePurchaseUpdates(response: PurchaseUpdatesResponse) {
}

internal fun PurchaseResponseListener?.handleUserData(response: UserDataResponse) {
}

/**
 * Because the receiver is nullable and never dereferenced, calling this on a null listener is
 * allowed and does nothing.
 */
internal fun PurchaseResponseListener?.dispatchProductData(response: ProductDataResponse) =
  handleProductData(response)

internal fun PurchaseResponseListener?.dispatchPurchaseUpdates(response: PurchaseUpdatesResponse) =
  handlePurchaseUpdates(response)

internal fun PurchaseResponseListener?.dispatchUserData(response: UserDataResponse) =
  handleUserData(response)
