/*
 * Turns a note repository into a flow of state.
 */
package app.mapper;

import kotlinx.coroutines.flow.Flow;

import notes.NoteRepository;

public interface StateMapper {
    Flow toState(NoteRepository data);
}
