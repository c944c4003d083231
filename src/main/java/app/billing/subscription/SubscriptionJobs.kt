package app.billing.subscription

import kotlinx.coroutines.CoroutineScope

/** The subscription screen's collectors as coroutine blocks, for the Java jobs that launch them. */
object SubscriptionJobs {
    @JvmStatic fun getUser(viewModel: SubscriptionViewModel): suspend CoroutineScope.() -> Unit = { GetUserCollector(viewModel)() }
    @JvmStatic fun getRules(viewModel: SubscriptionViewModel): suspend CoroutineScope.() -> Unit = { GetRulesCollector(viewModel)() }
    @JvmStatic fun fetchVariant(viewModel: SubscriptionViewModel): suspend CoroutineScope.() -> Unit = { FetchSubscriptionVariantAction(viewModel).run() }
}
