/*
 * Wraps a fixed SQL string as a SupportSQLiteQuery. getSql returns the string exactly as given,
 * and with an argument count of 0 and an empty bindTo, any values must already be part of the
 * string.
 */
package app.sqlite2;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Query built from a plain SQL string without bind arguments.
 */
public final class RawQuery
        implements SupportSQLiteQuery {

	public final String whereCriteria;

	public RawQuery(String whereCriteria) {
		this.whereCriteria = whereCriteria;
	}

	@Override
	public final int getArgCount() {
		return 0;
	}

	@Override
	public final String getSql() {
		return whereCriteria;
	}

	@Override
	public final void bindTo(SupportSQLiteProgram program) {
	}

	public static final class RawQueryBindings {
	}
}
