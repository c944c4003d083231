/*
 * Holds a single static b_2 instance, built once when the class loads.
 */
package app.dialog;

import app.lambdas.ListItemLambda;

import k0.b_2;

public final class FloatingSpecHolder {
    public static final b_2 floatingSpec = new b_2(new ListItemLambda((byte) 0, 7), -67668627, false);
}
