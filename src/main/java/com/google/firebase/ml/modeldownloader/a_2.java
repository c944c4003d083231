package com.google.firebase.ml.modeldownloader;

/**
 * The shorter CustomModel.Factory.create forms: each fills the values it is not given (empty text,
 * zero) and makes the full seven-argument create.
 */
final class a_2 {
    private a_2() {
    }

    static CustomModel a(CustomModel.Factory factory, String name, String modelHash, long fileSize, long downloadId) {
        return factory.create(name, modelHash, fileSize, downloadId, "", "", 0L);
    }

    static CustomModel b(CustomModel.Factory factory, String name, String modelHash, long fileSize, long downloadId, String localFilePath) {
        return factory.create(name, modelHash, fileSize, downloadId, localFilePath, "", 0L);
    }

    static CustomModel c(CustomModel.Factory factory, String name, String modelHash, long fileSize, String downloadUrl, long downloadUrlExpiry) {
        return factory.create(name, modelHash, fileSize, 0L, "", downloadUrl, downloadUrlExpiry);
    }
}
