package app.files.ui

import app.todo.viewmodel.TodoState
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/** The open project's colour, under the name the files screen reads. */
val TodoState.projectColor: RandomColor get() = randomColor
