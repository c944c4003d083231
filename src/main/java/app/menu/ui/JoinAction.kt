package app.menu.ui

import android.app.Activity
import android.content.Context
import app.intents.IntentUtils
import app.plans.PlanEditorData
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import app.todo.viewmodel.TodoListViewModel
import app.ui5.OpenPlanEditorEffect
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity

/**
 * kind is fixed by the constructor: 0 for the join flow, 1 for opening the plan editor. The
 * untyped fields change meaning with kind and are cast back in invoke.
 */
class JoinAction : () -> Unit {
    @JvmField val kind: Int
    @JvmField val scope: Ri.G_2
    @JvmField val primary: Any?
    @JvmField val state: c0.k0_2
    @JvmField val flag: Any?
    @JvmField val target: Any?
    @JvmField val extra: Any?

    constructor(
        scope: Ri.G_2,
        planData: PlanEditorData,
        state: c0.k0_2,
        todoListViewModel: TodoListViewModel,
        activity: Activity,
        openDialog: c0.k1_2,
    ) {
        kind = 1
        this.scope = scope
        primary = planData
        this.state = state
        flag = todoListViewModel
        target = activity
        extra = openDialog
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val context = primary as Context
                val subscriptionFlag = flag as ri.o_2
                val viewModel = target as ProjectListViewModel
                val navigator = extra as X.X0_2
                val userState: c0.k1_2 = state
                val verified = (userState.value as ProjectState).verificationCompleted
                if (verified) {
                    if ((userState.value as ProjectState).user != null) {
                        val user = (userState.value as ProjectState).user
                        if (user != null) {
                            // For a verified user, a task is handed to Ri.h0_2.c only when the
                            // user has zenithSubscription or lifetime and hanging is exactly
                            // false. If hanging is true, HangingSignal is sent. Anything else,
                            // including a null hanging, sends SubscriptionIntent.
                            if ((!user.zenithSubscription && !user.lifetime) || user.hanging != false) {
                                if (user.hanging == true) {
                                    viewModel.onEvent(UiEvent.HangingSignal(true))
                                } else {
                                    viewModel.onEvent(
                                        UiEvent.SubscriptionIntent(
                                            true,
                                            false
                                        )
                                    )
                                }
                            } else {
                                Ri.h0_2.c(scope, null, null, SubscribedUserTask(navigator, viewModel, null), 3)
                            }
                        }
                    } else {
                        // A verified state with no user opens JoinActivity on the signUp view,
                        // with back set to false.
                        val intent =
                            IntentUtils.buildIntent(
                                context,
                                JoinActivity::class.java,
                                "view",
                                "signUp"
                            )
                        intent.putExtra("back", false)
                        context.startActivity(intent)
                    }
                } else if (subscriptionFlag.a as Boolean) {
                    Ri.h0_2.c(scope, null, null, PremiumFlagTask(navigator, viewModel, null), 3)
                } else {
                    viewModel.onEvent(
                        UiEvent.SubscriptionIntent(
                            true,
                            false
                        )
                    )
                }
            }

            else -> {
                val planData = primary as PlanEditorData
                val todoListViewModel = flag as TodoListViewModel
                val activity = target as Activity
                val openDialog = extra as c0.k1_2
                // All captured values go to OpenPlanEditorEffect, and nothing else runs here
                // beyond passing it to Ri.h0_2.c.
                val block = OpenPlanEditorEffect(planData, state, todoListViewModel, activity, openDialog, null)
                Ri.h0_2.c(scope, null, null, block, 3)
            }
        }
    }

    constructor(
        state: c0.k0_2,
        context: Context,
        subscriptionFlag: ri.o_2,
        scope: Ri.G_2,
        viewModel: ProjectListViewModel,
        navigator: X.X0_2,
    ) {
        kind = 0
        this.state = state
        primary = context
        flag = subscriptionFlag
        this.scope = scope
        target = viewModel
        extra = navigator
    }
}
