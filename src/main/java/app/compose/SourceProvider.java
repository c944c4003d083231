/*
 * Supplies a Source through a single getSource call that takes no arguments.
 */
package app.compose;

public interface SourceProvider {
    Source getSource();
}
