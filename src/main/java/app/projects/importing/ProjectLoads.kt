package app.projects.importing

import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.revenuecat.purchases.CustomerInfo
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.CoroutineScope

// The loads and state copies that the Java effects (ListenAuthEffect, RulesResultEffect,
// SubscriptionResultEffect) hand to BuildersKt.launch and MutableState.setValue: Java cannot call
// the data class's copy with defaults.

fun loadUser(viewModel: ProjectListViewModel): suspend CoroutineScope.() -> Unit = { UserLoader(viewModel).load() }

fun loadSubscriptions(viewModel: ProjectListViewModel): suspend CoroutineScope.() -> Unit = { SubscriptionsLoader(viewModel).load() }

fun checkSubscription(viewModel: ProjectListViewModel): suspend CoroutineScope.() -> Unit = { CheckSubscriptionSuspendLambda(viewModel)() }

fun withUser(state: ProjectState, user: User?) = state.copy(user = user)

fun withRules(state: ProjectState, rules: Rules?) = state.copy(rules = rules)

fun withError(state: ProjectState, message: String) = state.copy(error = message)

fun withFcsUuids(state: ProjectState, uuids: List<FCSUuid>) = state.copy(fcsUuidList = uuids)

fun withSubscriptionDetails(state: ProjectState, info: CustomerInfo?) = state.copy(subscriptionDetails = info)

// The three results of the projects stream (ProjectsFlowEffect): the list, an error with an empty
// list, or loading.
fun withProjects(state: ProjectState, projects: List<Project>) = state.copy(projectListLive = projects, isLoading = false)

fun withProjectsError(state: ProjectState, projects: List<Project>, message: String) =
    state.copy(projectListLive = projects, isLoading = false, error = message)

fun withProjectsLoading(state: ProjectState) = state.copy(isLoading = true)
