package app.filepicker

/** Data control's restore sheet: the app's file manager on the backups (.fc files); the result is the picked file's Uri, or null. */
class ImportFileContract : app.files.ImportFileContract("fc")
