/*
 * Runs account deletion through the file repository and records the result in the view model's
 * state.
 */
package app.datacontrol

import app.common.Resource

suspend fun DataControlViewModel.deleteAccount(){
    // Only a Success with data equal to true sets the flag; null data, Error and Loading all leave
    // it false.
    when(val result = fileUseCase.repository.deleteAccount()){
        is Resource.Success -> _state.value = _state.value.copy(
            deleteAccountCompleted = result.data ?: false
        )
        is Resource.Error -> _state.value = _state.value.copy(
            deleteAccountCompleted = false
        )
        is Resource.Loading -> _state.value = _state.value.copy(
            deleteAccountCompleted = false
        )
    }
}
