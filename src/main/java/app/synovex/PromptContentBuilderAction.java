/*
 * Builder callback that fills a Content.Builder with text parts in a fixed order: firstText, then
 * secondText, then optionalText when it is not null.
 */
package app.synovex;

import kotlin.jvm.functions.Function1;

import com.google.firebase.ai.type.Content;

import kotlin.Unit;

public final class PromptContentBuilderAction implements Function1 {
    public final String firstText;
    public final String secondText;
    public final String optionalText;

    public PromptContentBuilderAction(String firstText, String secondText, String optionalText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.optionalText = optionalText;
    }

    @Override
    public final Object invoke(Object obj) {
        Content.Builder description = (Content.Builder) obj;
        description.addText(firstText);
        description.addText(secondText);
        String exactDescription = optionalText;
        // A null optionalText gives two parts instead of three. The first two texts are added
        // without any null check.
        if (exactDescription != null) {
            description.addText(exactDescription);
        }
        return Unit.INSTANCE;
    }
}
