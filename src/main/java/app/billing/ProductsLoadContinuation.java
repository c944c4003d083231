/*
 * Applies one result of loading the offerings to the market screen state, choosing the update by
 * the kind of Resource it captured. Loading sets the eleventh copy field, the pricing-loading flag
 * read elsewhere through getPricingLoading, to true. Success builds a fresh product list and
 * clears that flag. Error clears the flag and leaves the error text and products unchanged. The
 * block reads and writes only the view model's uiState and never suspends.
 */
package app.billing;

import androidx.compose.runtime.MutableState;

import app.common.Resource;

import app.product.ProductDetail;

import com.revenuecat.purchases.Offering;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.viewmodels.FCoinMarketViewModel$getProducts$1$2$1", f = "FCoinMarketViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Checked with instanceof in invokeSuspend; a null or any other Resource subtype reaches the
    // final branch and throws NoWhenBranchMatchedException.
    public final Resource<List<Offering>> $offeringsResult;
    public final FCoinMarketViewModel viewModel;

    public ProductsLoadContinuation(FCoinMarketViewModel fCoinMarketViewModel, Resource<List<Offering>> resource, Continuation<? super ProductsLoadContinuation> $completion) {
        super(2, (Continuation) $completion);
        $offeringsResult = resource;
        viewModel = fCoinMarketViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        Resource<List<Offering>> resource = $offeringsResult;
        FCoinMarketViewModel fCoinMarketViewModel = viewModel;
        return (Continuation<Unit>) (Continuation) new ProductsLoadContinuation(fCoinMarketViewModel, resource, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProductsLoadContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableState uiState = viewModel.uiState;
        Resource<List<Offering>> resource = $offeringsResult;
        // Loading keeps the existing products, so a list from an earlier load stays in the state
        // while the flag is on.
        if (resource instanceof Resource.Loading) {
            FCoinMarketState current = (FCoinMarketState) uiState.getValue();
            uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), true, current.getPricingError(), current.getProductList()));
        } else if (resource instanceof Resource.Success) {
            Iterable offeringList = (List) ((Resource.Success) resource).getData();
            // A Success carrying null data yields Kotlin's shared empty list rather than an error,
            // so the state gets no products.
            if (offeringList == null) {
                list = EmptyList.INSTANCE;
            } else {
                // destination is assigned to list before the loop, so the state later receives
                // this same ArrayList object.
                ArrayList destination = new ArrayList();
                list = destination;
                Iterator offeringIterator = offeringList.iterator();
                
                while (offeringIterator.hasNext()) {
                    Iterable availablePackages = ((Offering) offeringIterator.next()).getAvailablePackages();
                    // Sized to the package count when availablePackages is a Collection, and
                    // otherwise to a default of 10.
                    ArrayList productDetails = new ArrayList(CollectionsKt.collectionSizeOrDefault(availablePackages, 10));
                    
                    Iterator packageIterator = availablePackages.iterator();
                    
                    while (packageIterator.hasNext()) {
                        com.revenuecat.purchases.Package it = (com.revenuecat.purchases.Package) packageIterator.next();
                        // Each package becomes one ProductDetail built from its product's id,
                        // title, description, formatted price string, currency code and name, in
                        // that argument order.
                        ProductDetail productDetail = new ProductDetail(it.getProduct().getId(), it.getProduct().getTitle(), it.getProduct().getDescription(), it.getProduct().getPrice().getFormatted(), it.getProduct().getPrice().getCurrencyCode(), it.getProduct().getName());
                        productDetails.add(productDetail);
                    }
                    
                    CollectionsKt.addAll(productDetails, destination);
                }
                
            }
            FCoinMarketState current = (FCoinMarketState) uiState.getValue();
            // Only the thirteenth argument takes the new list and the eleventh becomes false;
            // every other argument is read back from current.
            uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), false, current.getPricingError(), list));
        } else if (resource instanceof Resource.Error) {
            FCoinMarketState current = (FCoinMarketState) uiState.getValue();
            // The Error branch ignores the error's message: only the loading flag is cleared.
            uiState.setValue(current.copy(current.getUser(), current.getRules(), current.getError(), current.getSuccess(), current.getScreenHistory(), current.getView(), current.getFCoinPackageType(), current.getBack(), current.getBuyCompleted(), current.getNetworkStatus(), false, current.getPricingError(), current.getProductList()));
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
