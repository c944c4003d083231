package com.veldelix.focs.feature_focs.data.local.files;

import app.database.FileUuidRepository;

import persistence.JoinViewModel;

/**
 * This class is abstract; a subclass supplies the uuidDao implementation.
 */
public abstract class FCSUuidDataBase extends JoinViewModel {
    public abstract FileUuidRepository uuidDao();
}
