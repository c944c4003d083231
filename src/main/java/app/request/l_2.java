/*
 * Final implementation of e_2 that declares no members of its own.
 */
package app.request;

public final class l_2 implements e_2 {
}
