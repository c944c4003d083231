/*
 * Applies the outcome of a product-offering fetch to the view model's uiState, which drives the
 * pricing-loading flag and the product list. Loading sets pricingLoading to true. An error sets it
 * back to false and leaves every other field alone. A success builds ProductDetail entries from
 * each offering's packages, logs the entries in the stored list, then stores that list and clears
 * the flag. Each branch reads the current state and writes a full copy in one setValue, and the
 * body never suspends.
 */
package app.billing.subscription;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Log;

import app.common.Resource;
import app.product.ProductDetail;

import androidx.compose.runtime.MutableState;

import com.revenuecat.purchases.Offering;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.subscription.viewmodels.SubscriptionViewModel$getProducts$1$2$1", f = "SubscriptionViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetProductsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Offerings result captured at construction; create hands it to every new instance.
    public final Resource<List<Offering>> $productsResult;
    public final SubscriptionViewModel this$0;

    public GetProductsJob(SubscriptionViewModel subscriptionViewModel, Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$productsResult = resource;
        this.this$0 = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GetProductsJob(this.this$0, this.$productsResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetProductsJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The shared state holder is read once; each branch then calls getValue, so it copies the
        // latest state at the moment it writes.
        MutableState uiState = this.this$0.uiState;
        Resource resource = this.$productsResult;
        if (resource instanceof Resource.Success) {
            List<Offering> list2 = (List) ((Resource.Success) resource).getData();
            // Null data counts as no offerings. An empty list still replaces the product list, and
            // the loading flag is still cleared.
            if (list2 != null) {
                list = new ArrayList();
                for (Offering offering : list2) {
                    final List<com.revenuecat.purchases.Package> availablePackages = offering.getAvailablePackages();
                    // Presized to the package count. A List is a Collection, so
                    // collectionSizeOrDefault returns its real size and never the fallback of 10.
                    final ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(availablePackages, 10));
                    for (final com.revenuecat.purchases.Package pkg : availablePackages) {
                        // Each package becomes one ProductDetail built from its product's id,
                        // title, description, formatted price, currency code and name, passed in
                        // that order.
                        arrayList.add(new ProductDetail(pkg.getProduct().getId(), pkg.getProduct().getTitle(), pkg.getProduct().getDescription(), pkg.getProduct().getPrice().getFormatted(), pkg.getProduct().getPrice().getCurrencyCode(), pkg.getProduct().getName()));
                    }
                    CollectionsKt.addAll(arrayList, list);
                }
            } else {
                list = EmptyList.INSTANCE;
            }
            // Debug log of the id and price of each entry, written under the separate
            // "XSubscriptionViewModel" tag.
            for (ProductDetail productDetail : (List<ProductDetail>) list) {
                Log.d("XSubscriptionViewModel", "Product ID: " + productDetail.getId() + " - Product Price: " + productDetail.getPrice());
            }
            SubscriptionState current = (SubscriptionState) uiState.getValue();
            // The sixth argument replaces the product list and the twelfth sets pricingLoading to
            // false. All other fields are copied from the current state.
            uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), list, current.getView(), current.getCurrentSubsVariant(), current.getSubscriptionType(), current.getZenithSubscription(), current.getApexSubscription(), false, current.getPricingError(), current.getBack(), current.getCompulsoryApex(), current.getSubscriptionCompleted(), current.getNetworkStatus()));
        } else if (resource instanceof Resource.Error) {
            SubscriptionState current = (SubscriptionState) uiState.getValue();
            // An error only sets pricingLoading to false. The product list and pricingError keep
            // their current values.
            uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getProductList(), current.getView(), current.getCurrentSubsVariant(), current.getSubscriptionType(), current.getZenithSubscription(), current.getApexSubscription(), false, current.getPricingError(), current.getBack(), current.getCompulsoryApex(), current.getSubscriptionCompleted(), current.getNetworkStatus()));
        } else {
            if (!(resource instanceof Resource.Loading)) {
                throw new NoWhenBranchMatchedException();
            }
            SubscriptionState current = (SubscriptionState) uiState.getValue();
            // Loading sets pricingLoading to true, which is the only field this branch changes.
            uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getProductList(), current.getView(), current.getCurrentSubsVariant(), current.getSubscriptionType(), current.getZenithSubscription(), current.getApexSubscription(), true, current.getPricingError(), current.getBack(), current.getCompulsoryApex(), current.getSubscriptionCompleted(), current.getNetworkStatus()));
        }
        return Unit.INSTANCE;
    }
}
