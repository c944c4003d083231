// Part of the RevenueCat Amazon-store stand-in (purchases-store-amazon is not served here): the listener types the
// app's copies of its response handlers (app/billing/amazon) extend; each is an Amazon PurchasingListener.
package com.revenuecat.purchases.amazon.listener

import com.amazon.device.iap.PurchasingListener

interface PurchaseResponseListener : PurchasingListener

interface PurchaseUpdatesResponseListener : PurchasingListener

interface UserDataResponseListener : PurchasingListener
