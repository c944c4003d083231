package app.mapper;

import Ui.b_2;

import app.compose.animation.NoteRepository;

/**
 * Single mapping from note data to a UI state object.
 */
public interface StateMapper {
    b_2 toState(NoteRepository data);
}
