package app.navigation.routes2

/** Holds the route currently shown, for callbacks that need it after composition. */
class RouteHolder(var currentRoute: Route? = null)
