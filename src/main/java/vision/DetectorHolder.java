package vision;

import app.todo.viewmodel.TodoListViewModel;

/**
 * Holds one detector reference, which is fixed at construction.
 */
public final class DetectorHolder {
    public final TodoListViewModel detector;

    public DetectorHolder(TodoListViewModel detector) {
        this.detector = detector;
    }
}
