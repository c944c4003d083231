package com.veldelix.focs.feature_focs.data.local.files

import androidx.room.RoomDatabase
import app.database.FilesRepository

abstract class FilesDataBase : RoomDatabase() {

    abstract fun getFilesDao(): FilesRepository
}
