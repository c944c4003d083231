package app.solmefen.ui

import app.bottomsheet.AccessController

/** Once the picked days have been handed on, the sheet they were picked in closes. */
suspend fun DisableBlockerSuspend(sheet: AccessController) = sheet.hide()
