/*
 * Keeps three static composable lambda instances, built once when the class loads and shared by
 * all users; each pairs a content lambda variant, selected by a small integer, with a fixed
 * integer key and a false flag.
 */
package app.ai.chatlist;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.datacontrol2.ItemContent;

import app.ui.ItemContentLambda;

import home.actions.ListItemKeyOrIdProvider;

public final class AIChatSectionLambdas {
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(new ItemContent(2), -1643791505, false);
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(new ItemContentLambda(2), 344644457, false);
    public static final ComposableLambdaImpl footerLambda = new ComposableLambdaImpl(new ListItemKeyOrIdProvider(6), 1301773175, false);
}
