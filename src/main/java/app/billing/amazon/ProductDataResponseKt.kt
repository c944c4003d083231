/*
 * Extension functions on a nullable listener type that receive purchase, purchase-update and
 * user-data responses. Each dispatch function passes its response to the handle function of the
 * same kind, and every handle body is empty, so neither the response nor the receiver is ever
 * read.
 */
package app.billing.amazon

import com.amazon.device.iap.model.PurchaseResponse
import com.amazon.device.iap.model.PurchaseUpdatesResponse
import com.amazon.device.iap.model.UserDataResponse
import com.amazon.device.iap.PurchasingListener as ProductDataResponseListener

// Responses this listener does not handle are ignored.
internal fun ProductDataResponseListener?.handlePurchaseResponse(response: PurchaseResponse) {
}

internal fun ProductDataResponseListener?.handlePurchaseUpdates(response: PurchaseUpdatesResponse) {
}

internal fun ProductDataResponseListener?.handleUserData(response: UserDataResponse) {
}

/**
 * Because the receiver is nullable and never dereferenced, calling this on a null listener is
 * allowed and does nothing.
 */
internal fun ProductDataResponseListener?.dispatchPurchaseResponse(response: PurchaseResponse) =
  handlePurchaseResponse(response)

internal fun ProductDataResponseListener?.dispatchPurchaseUpdates(response: PurchaseUpdatesResponse) =
  handlePurchaseUpdates(response)

internal fun ProductDataResponseListener?.dispatchUserData(response: UserDataResponse) =
  handleUserData(response)
