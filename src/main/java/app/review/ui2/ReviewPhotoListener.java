/*
 * Photo strip callbacks: remove the photo at a position, or add photos.
 */
package app.review.ui2;

public interface ReviewPhotoListener {
    void onPhotoRemoved(int position);
    void onAddPhotoClicked();
}
