/*
 * Bundles several unrelated no-argument UI actions into one Function0, picked by the kind field.
 * Each kind reads the three untyped slots first, second and third as different types, so the
 * constructor used must put the right objects in the right slots for that kind. Most kinds write
 * new values into UI holders and then send an intent or event to a view model, returning Unit.
 * Kind 5 instead returns a filtered app list. Kinds 0 to 6 have their own branch, and any other
 * kind falls to the default.
 */
package ai.chat.ui;

import kotlin.jvm.functions.Function0;

import Oi.s_2;

import Ri.h0_2;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.icons.IconResource;

import app.plans.viewmodel.PlansViewModel;

import app.notes.viewmodel.NoteEditorViewModel;

import app.notes.viewmodel.NoteIntent;

import app.plans.stepsmall.StepSmallSaveEffect;

import app.billing.subscription.SubscriptionViewModel;

import app.billing.subscription.SubscriptionEvent;

import app.billing.subscription.SubscriptionState;

import app.blocker.viewmodel.AppListState;

import app.blocker9.NBlockerState;

import app.data.files.FileRecord;

import app.info.AppInfo;

import app.util2.DeviceAppUtils;

import ai.chat.viewmodel.AIChatState;

import ai.chat.viewmodel.AIChatsViewModel;

import ai.chat.viewmodel.AiChatIntent;

import c0.i0_2;

import c0.k0_2;

import c0.k1_2;

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import d1.D_2;

import focs.explorer.viewmodel.TodoDetailViewModel;

import focs.explorer.viewmodel.SummaryAction;

import java.util.ArrayList;

import links.UrlUtilsKt;

import kotlin.Unit;

public final class HomeActionLambda implements Function0 {
    /**
     * Selects the branch in invoke. The meaning and required type of first, second and third
     * depend entirely on this value.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 4: first holds the monthly limit holder, second the subscription state, third
     * the SubscriptionViewModel.
     */
    public HomeActionLambda(i0_2 monthlyLimit, k1_2 subscriptionState, SubscriptionViewModel subscriptionViewModel) {
        this.kind = 4;
        this.first = monthlyLimit;
        this.second = subscriptionState;
        this.third = subscriptionViewModel;
    }

    /**
     * Builds kind 1. The arguments are stored in reverse order: the icon holder goes to first, the
     * name holder to second, the chat view model to third.
     */
    public HomeActionLambda(AIChatsViewModel chatViewModel, k0_2 modelName, i0_2 modelIcon) {
        this.kind = 1;
        this.third = chatViewModel;
        this.second = modelName;
        this.first = modelIcon;
    }

    /**
     * General constructor for all the other kinds. The caller must match each slot to the casts in
     * the chosen branch, or invoke throws ClassCastException.
     */
    public HomeActionLambda(Object second, int kind, Object first, Object third) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0: {
                AIChatsViewModel chatViewModel = (AIChatsViewModel) this.third;
                Context context = (Context) this.first;
                // The URL is read from the state when the action runs, not when the object is
                // built, so it reflects the latest chat state.
                String url = ((AIChatState) ((k1_2) this.second).getValue()).goUrl;
                UrlUtilsKt.openUrl(context, url);
                chatViewModel.onEvent(new AiChatIntent.GoUrl());
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                AIChatsViewModel chatViewModel = (AIChatsViewModel) this.third;
                k0_2 modelName = (k0_2) this.second;
                // The name is written before the intent is built, so the getValue on the next
                // lines reads back exactly this string and the intent carries it.
                modelName.setValue("DeepSeek R1");
                i0_2 modelIcon = (i0_2) this.first;
                modelIcon.f(IconResource.DeepSeekLogo.INSTANCE.resId);
                AiChatIntent.ChangeChatAIModel changeModel = new AiChatIntent.ChangeChatAIModel("deepseek-reasoner", (String) modelName.getValue());
                chatViewModel.onEvent(changeModel);
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                NoteEditorViewModel noteViewModel = (NoteEditorViewModel) this.second;
                // Here the name holder sits in first and the icon in third, the reverse of kind
                // 1's layout.
                k0_2 modelName = (k0_2) this.first;
                modelName.setValue("Gemini 2.5 Pro");
                i0_2 modelIcon = (i0_2) this.third;
                modelIcon.f(IconResource.GeminiLogo.INSTANCE.resId);
                NoteIntent.ChangeCreationAIModel changeModel = new NoteIntent.ChangeCreationAIModel("gemini-2.5-pro-preview-06-05");
                noteViewModel.onEvent(changeModel);
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                TodoDetailViewModel todoViewModel = (TodoDetailViewModel) this.second;
                k0_2 modeName = (k0_2) this.first;
                modeName.setValue("DISCOVER");
                i0_2 modeIcon = (i0_2) this.third;
                modeIcon.f(IconResource.Discover.INSTANCE.resId);
                // The displayed mode name is upper case, while the mode id sent to the view model
                // is lower case.
                SummaryAction.ChangeTodoCreationSummaryMode changeMode = new SummaryAction.ChangeTodoCreationSummaryMode("discover");
                todoViewModel.onEvent((SummaryAction) changeMode);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                i0_2 monthlyLimit = (i0_2) this.first;
                Rules rules = ((SubscriptionState) ((k1_2) this.second).getValue()).rules;
                // With no rules in the state, the limit is set to 0. Otherwise the apex monthly
                // limit from the rules is used.
                monthlyLimit.f(rules != null ? rules.getApexMonthlyLimit() : 0);
                SubscriptionEvent.ChangeSubscriptionType changeType = new SubscriptionEvent.ChangeSubscriptionType("apex_monthly:apex-months-basic-plan");
                ((SubscriptionViewModel) this.third).onEvent((SubscriptionEvent) changeType);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                k1_2 appListState = (k1_2) this.second;
                k1_2 blockerState = (k1_2) this.first;
                k1_2 searchQuery = (k0_2) this.third;
                // The package list is fetched once per invoke and then checked for each app.
                ArrayList vendorPackages = DeviceAppUtils.getVendorAppPackages();
                Iterable apps = ((AppListState) appListState.getValue()).appList;
                ArrayList filtered = new ArrayList<>();
                for (Object item : apps) {
                    AppInfo app = (AppInfo) item;
                    // Leave out listed packages and keep the apps whose label fits the search text
                    if (!vendorPackages.contains(D.m.y(app.packageName)) && s_2.j0(app.label, ((D_2) searchQuery.getValue()).a.b, true)) {
                        // An app that passes the search is still dropped when nBlockerSingle
                        // exists, is marked deleted, and the app's package is not in
                        // blackAppListLive. When nBlockerSingle is null, every app that passes the
                        // search is kept.
                        FileRecord single = ((NBlockerState) blockerState.getValue()).nBlockerSingle;
                        if (single != null && single.deleted && !((NBlockerState) blockerState.getValue()).blackAppListLive.contains(app.packageName)) {
                            continue;
                        }
                        filtered.add(item);
                    }
                }
                // Unlike the other kinds, this returns the filtered ArrayList, so callers must
                // cast the result for kind 5.
                result = filtered;
                break;
            }
            case 6: {
                i0_2 month = (i0_2) this.second;
                i0_2 year = (i0_2) this.first;
                k0_2 changed = (k0_2) this.third;
                // Months are counted from 0. For example, month 11 becomes 12, the check below
                // turns it into 0 and raises the year by one, while month 3 just becomes 4.
                month.f(month.p() + 1);
                // Past the last month, start again at the first and move to the next year
                if (month.p() > 11) {
                    month.f(0);
                    year.f(year.p() + 1);
                }
                // The changed flag is set to true on every step, whether or not the year rolled
                // over.
                changed.setValue(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            }
            default:
                // Any kind outside 0 to 6 ends here. It casts second to a CoroutineScope and
                // builds a StepSmallSaveEffect from the plans view model in first and the plan in
                // third.
                h0_2.c((CoroutineScope) this.second, null, null, new StepSmallSaveEffect((PlansViewModel) this.first, (StepSmallPlan) this.third, null), 3);
                result = Unit.INSTANCE;
        }

        return result;
    }
}
