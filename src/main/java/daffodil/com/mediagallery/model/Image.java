package daffodil.com.mediagallery.model;

import android.net.Uri;

/**
 * Image model class which is use in set image data in adapter.
 */
public class Image<T> {
    /**
     * Stays 0 until setId is called.
     */
    private long mId;
    private Uri mImageUri;
    private String mImageName;

    //use as additional image data.
    private T mMetaData;

    /**
     * ImageItemView.setData clears this flag when it binds an image whose status is
     * UPLOAD_IN_PROGRESS. Until the caller sets it back to true, later binds take the
     * non-uploadable path.
     */
    private boolean mIsUploadable;
    private boolean mIsEditable;
    /**
     * Read against a progress bar whose maximum is 100, so 0 to 100 is the useful range. For
     * example, 50 shows a half-filled bar.
     */
    private int mProgressPercent;
    /**
     * Null until set. A null status matches none of the branches in ImageItemView.setData, so the
     * item shows only the image and no progress or retry icon.
     */
    private UploadStatus mUploadStatus;

    /**
     * get Image Id.
     *
     * @return Image id in long format.
     */
    public long getId() {
        return mId;
    }

    /**
     * Set Image Id.
     */
    public void setId(long id) {
        mId = id;
    }

    /**
     * Get Image uri.
     *
     * @return Uri of loaded image.
     */
    public Uri getImageUri() {
        return mImageUri;
    }

    /**
     * Set Image uri.
     *
     * @param mImageUri uri.
     */
    public void setImageUri(Uri mImageUri) {
        this.mImageUri = mImageUri;
    }

    /**
     * Get image Name.
     *
     * @return {String} image name.
     */
    public String getImageName() {
        return mImageName;
    }

    /**
     * Set image name
     *
     * @param imageName {String} image name
     */
    public void setImageName(String imageName) {
        mImageName = imageName;
    }

    /**
     * Get Meta data of Image
     * Meta data is any addition info which are use in use case. like Image Id, name and many more as use case wise.
     *
     * @return Meta Data
     */
    public T getMetaData() {
        return mMetaData;
    }

    /**
     * Set MetaData to Image.
     *
     * @param mMetaData
     */
    public void setMetaData(T mMetaData) {
        this.mMetaData = mMetaData;
    }

    /**
     * Check weather image is Uploadable to server or not.
     *
     * @return boolean return true if it is uploadable otherwise false.
     */
    public boolean isUploadable() {
        return mIsUploadable;
    }

    /**
     * Set true or false to mark this image as Uploadable or not.
     *
     * @param mIsUploadable boolean value which represent image is uploadable or not.
     */
    public void setIsUploadable(boolean mIsUploadable) {
        this.mIsUploadable = mIsUploadable;
    }

    /**
     * Check Image is editable or not.
     *
     * @return boolean value of Image is editable or not.
     */
    public boolean isEditable() {
        return mIsEditable;
    }

    /**
     * Set Image are editable or not.
     *
     * @param mIsEditable boolean value which represent image is editable or not.
     */
    public void setIsEditable(boolean mIsEditable) {
        this.mIsEditable = mIsEditable;
    }

    /**
     * Get Uploading in progress percent
     *
     * @return {int} i.e. progress in percent of progress bar
     */
    public int getProgressPercent() {
        return mProgressPercent;
    }

    /**
     * Set Progress percent to progress bar on {ImageView}
     *
     * @param mProgressPercent percent in {int} value
     */
    public void setProgressPercent(int mProgressPercent) {
        this.mProgressPercent = mProgressPercent;
    }

    /**
     * Get current uploading status.
     *
     * @return {UploadStatus} - upload status of Image.
     */
    public UploadStatus getUploadStatus() {
        return mUploadStatus;
    }

    /**
     * set Current upload status of Image.
     *
     * @param mUploadStatus {UploadStatus} Image upload status.
     */
    public void setUploadStatus(UploadStatus mUploadStatus) {
        this.mUploadStatus = mUploadStatus;
    }

}
