/*
 * Groups a brand's image path with its branches, reusing CodeBranch from the coderestaurant
 * package. CodesBrand itself is not Serializable, although each CodeBranch is.
 */
package com.lorrovia.androidapp.models.codeshome;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesBrand {

    @Expose
    @SerializedName("code_branches")
    private List<CodeBranch> codeBranches;

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    public List<CodeBranch> getCodeBranches() {
        return codeBranches;
    }

    public String getImagePath() {
        return imagePath;
    }
}
