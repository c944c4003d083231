/*
 * Extension functions on a nullable listener type that receive product-data, purchase and
 * user-data responses. Each dispatch function passes its response to the handle function of the
 * same kind, and every handle body is empty, so neither the response nor the receiver is ever
 * read.
 */
package app.billing.amazon

import com.amazon.device.iap.model.ProductDataResponse
import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.UserDataResponse
import com.revenuecat.purchases.amazon.listener.PurchaseUpdatesResponseListener

// Responses this listener does not handle are ignored.
internal fun PurchaseUpdatesResponseListener?.handleProductData(response: ProductDataResponse) {
}

internal fun PurchaseUpdatesResponseListener?.handlePurchaseResponse(response: PurchaseResponse) {
}

internal fun PurchaseUpdatesResponseListener?.handleUserData(response: UserDataResponse) {
}

/**
 * Because the receiver is nullable and never dereferenced, calling this on a null listener is
 * allowed and does nothing.
 */
internal fun PurchaseUpdatesResponseListener?.dispatchProductData(response: ProductDataResponse) =
  handleProductData(response)

internal fun PurchaseUpdatesResponseListener?.dispatchPurchaseResponse(response: PurchaseResponse) =
  handlePurchaseResponse(response)

internal fun PurchaseUpdatesResponseListener?.dispatchUserData(response: UserDataResponse) =
  handleUserData(response)
