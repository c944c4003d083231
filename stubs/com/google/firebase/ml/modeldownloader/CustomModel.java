// Stand-in for firebase-ml-modeldownloader, which is not served here: a downloadable model's name, hash, size and download state.
package com.google.firebase.ml.modeldownloader;

import com.google.firebase.ml.modeldownloader.internal.ModelFileDownloadService;

public class CustomModel {
    private final ModelFileDownloadService fileDownloadService;
    private final String name;
    private final String modelHash;
    private final long fileSize;
    private final long downloadId;
    private final String localFilePath;
    private final String downloadUrl;
    private final long downloadUrlExpiry;

    public CustomModel(ModelFileDownloadService fileDownloadService, String name, String modelHash, long fileSize, long downloadId, String localFilePath, String downloadUrl, long downloadUrlExpiry) {
        this.fileDownloadService = fileDownloadService;
        this.name = name;
        this.modelHash = modelHash;
        this.fileSize = fileSize;
        this.downloadId = downloadId;
        this.localFilePath = localFilePath;
        this.downloadUrl = downloadUrl;
        this.downloadUrlExpiry = downloadUrlExpiry;
    }

    public interface Factory {
        CustomModel create(String name, String modelHash, long fileSize, long downloadId);

        CustomModel create(String name, String modelHash, long fileSize, long downloadId, String localFilePath);

        CustomModel create(String name, String modelHash, long fileSize, String downloadUrl, long downloadUrlExpiry);

        CustomModel create(String name, String modelHash, long fileSize, long downloadId, String localFilePath, String downloadUrl, long downloadUrlExpiry);
    }
}
