/*
 * Callback for an image tap that receives the tapped position and the full CodeReviewImage list.
 */
package com.lorrovia.androidapp.ui.coderestauarantdetail;

import com.lorrovia.androidapp.models.codereview.CodeReviewImage;

import java.util.List;

interface CodePhotoClick {
    void onImageClick(int position, List<CodeReviewImage> imageList);
}
