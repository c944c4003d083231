/*
 * Exposes MatchResult.next() as a function value, returning the following match or null.
 */
package app.dalvoto

public object NextMatchReference : Function1<MatchResult, MatchResult?> {
    public override operator fun invoke(p1: MatchResult): MatchResult? = p1.next()
}
