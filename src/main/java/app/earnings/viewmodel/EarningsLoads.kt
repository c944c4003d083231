package app.earnings.viewmodel

import app.common.Resource
import app.repository2.RepositoryFactory
import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.flow.Flow

internal suspend fun getBtcPriceLambda(viewModel: EarningsCenterViewModel) = GetBtcPriceLambda(viewModel)()

internal suspend fun getPaymentRequestsLambda(viewModel: EarningsCenterViewModel) = GetPaymentRequestsLambda(viewModel)()

internal suspend fun verificationEmailCollector(viewModel: EarningsCenterViewModel) = VerificationEmailCollector(viewModel).collect()

internal fun repositoryholder.RepositoryHolder.observeBtcPrice(): Flow<Resource<BTCPrice>> = cacheFacade.observeBtcPrice()

internal fun RepositoryFactory.getUser(): Flow<Resource<User>> = repository.getUser()

/** The active-subscription check of the user repository. */
internal suspend fun app.datasource.RepositoryHolder.checkSubscription(): Resource<Boolean> = repository.checkActiveSubscriptions()
