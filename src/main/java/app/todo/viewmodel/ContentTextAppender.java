/*
 * Builder callback that appends two text parts to a Firebase AI Content.Builder, first one and
 * then two, and returns Unit.
 */
package app.todo.viewmodel;

import com.google.firebase.ai.type.Content;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentTextAppender implements Function1 {
    public final int kind;
    public final String one;
    public final String two;

    public ContentTextAppender(String one, String two, int kind) {
        this.kind = kind;
        this.one = one;
        this.two = two;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Content.Builder builder = (Content.Builder) obj;
        // Both branches add the same two texts in the same order, so the result is the same for
        // any kind; every value other than 0 goes to the default branch.
        switch (kind) {
            case 0: {
                builder.addText(one);
                builder.addText(two);
                return Unit.INSTANCE;
            }
            default: {
                builder.addText(one);
                builder.addText(two);
                return Unit.INSTANCE;
            }
        }
    }
}
