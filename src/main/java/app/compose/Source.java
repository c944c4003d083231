package app.compose;

/**
 * What a SourceProvider hands out.
 */
public interface Source {
}
