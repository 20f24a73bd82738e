package daffodil.com.mediagallery.model;

/**
 * UploadStatus enum use in ImageItemView for showing images upload status.
 */
public enum UploadStatus {
    /**
     * ImageItemView shows a progress bar for this status and a centre retry icon for
     * UPLOAD_FAILED.
     */
    UPLOAD_IN_PROGRESS,
    UPLOADED,
    UPLOAD_FAILED,
    UPLOAD_IDLE
}
