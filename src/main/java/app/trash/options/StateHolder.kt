package app.trash.options

typealias StateHolder = androidx.compose.runtime.State<*>
