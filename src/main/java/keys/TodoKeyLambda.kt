package keys

import com.veldelix.focs.feature_focs.domain.model.todo.Todo

/**
 * The key of a to-do row in a lazy list: the to-do's id, so a row keeps its state while the list
 * is reordered. [kind] is the lambda's slot among the list's merged key lambdas.
 */
class TodoKeyLambda(val kind: Int) : (Todo) -> Any {

    override fun invoke(todo: Todo): Any = todo.id!!
}
