/*
 * Room database class; its abstract uuidDao returns the FileUuidRepository DAO that Room
 * generates.
 */
package com.veldelix.focs.feature_focs.data.local.files;

import app.database.FileUuidRepository;

import androidx.room.RoomDatabase;

public abstract class FCSUuidDataBase extends RoomDatabase {
    public abstract FileUuidRepository uuidDao();
}
