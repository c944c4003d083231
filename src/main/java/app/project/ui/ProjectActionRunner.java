/*
 * Click action with two behaviours that share one set of fields. Kind 0 starts a
 * ProjectPlanItemSyncCoroutine on the captured scope, passing it both flag states, the project,
 * the state and the plans view model; invoke returns without waiting for it. Kind 1 runs
 * synchronously: it adjusts two int states with a step of 10 and then applies the time limit using
 * all six stored states.
 */
package app.project.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.blocker.timelimit.UseLimitRulesKt;
import app.plans.viewmodel.PlansViewModel;

import com.veldelix.focs.feature_focs.domain.model.project.Project;

import kotlin.Unit;

/**
 * Each constructor fixes kind: the Project one gives 0, the MutableIntState one gives 1. Field names follow
 * kind 0; kind 1 reuses the same fields for other values.
 */
public final class ProjectActionRunner implements Function0 {
    public final int kind;
    /**
     * Typed Object because kind 0 stores a CoroutineScope here and kind 1 a MutableIntState;
     * project and callback are shared between the kinds in the same way.
     */
    public final Object scope;
    public final MutableState flagState;
    public final Object project;
    public final State state;
    public final Object callback;
    public final MutableState secondFlagState;

    public ProjectActionRunner(CoroutineScope scope, MutableState flagState, Project project, State state, PlansViewModel callback, MutableState secondFlagState) {
        kind = 0;
        this.scope = scope;
        this.flagState = flagState;
        this.project = project;
        this.state = state;
        this.callback = callback;
        this.secondFlagState = secondFlagState;
    }

    /**
     * Field mapping for kind 1: arg1 goes into project, arg2 into state, mutablePlan into
     * flagState, confirmShieldState into secondFlagState and confirmVolumeState into callback.
     */
    public ProjectActionRunner(MutableIntState scopeSource,
                              MutableIntState arg1,
                              MutableIntState arg2,
                              MutableState mutablePlan,
                              MutableState confirmShieldState,
                              MutableState confirmVolumeState) {
        kind = 1;
        this.scope = scopeSource;
        this.project = arg1;
        this.state = arg2;
        this.flagState = mutablePlan;
        this.secondFlagState = confirmShieldState;
        this.callback = confirmVolumeState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CoroutineScope launchScope = (CoroutineScope) scope;
                Project targetProject = (Project) this.project;
                PlansViewModel plansViewModel = (PlansViewModel) this.callback;

                // Each invoke launches a new coroutine, and nothing here cancels or joins one
                // started by an earlier click.
                BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProjectPlanItemSyncCoroutine(flagState, targetProject, state, plansViewModel, secondFlagState, null));
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                MutableIntState hotspotOrListState = (MutableIntState) this.scope;
                MutableIntState listState = (MutableIntState) this.project;
                MutableIntState eventSystemViewModel = (MutableIntState) this.state;
                MutableState projectTitle = (MutableState) this.callback;

                // adjustTime is called before applyTimeLimit. The two int states go to adjustTime
                // as (scope, project) and to applyTimeLimit in swapped order, as (project, scope).
                UseLimitRulesKt.adjustTime(hotspotOrListState, listState, 10);
                UseLimitRulesKt.applyTimeLimit(listState, hotspotOrListState, eventSystemViewModel, flagState, secondFlagState, projectTitle);
                return Unit.INSTANCE;
            }
        }
    }
}
