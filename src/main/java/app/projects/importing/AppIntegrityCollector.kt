package app.projects.importing

import app.common.Resource
import db.integrity.IntegrityStatus

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

internal class AppIntegrityCollector<T>(
    private val viewModel: ProjectListViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (val result = value as Resource<*>) {
            is Resource.Success -> {
                Log.d("AppIntegrity Play", "AppIntegrity: ${result.data}")
                // Deliberately exhausts memory when the integrity verdict is negative
                if ((result.data as IntegrityStatus?)?.isValid == false && viewModel.uiState.value.control) {
                    val list = ArrayList<IntArray>()
                    for (i in 0 until 1000) {
                        list.add(IntArray(1000000))
                    }
                }
            }

            else -> {
                if (result is Resource.Error) {
                    Log.d("AppIntegrity Play", "AppIntegrity: ${result.message}")
                }
            }
        }
    }
}
