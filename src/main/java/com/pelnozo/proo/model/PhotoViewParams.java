/*
 * Holds the inputs for showing a set of images: either a list of Uris or a list of url strings, a
 * starting index and a download flag. Each constructor picks one of the two sources.
 * getCurrentPosition turns the stored index into a usable one, and toString renders the whole
 * object as Gson JSON.
 */
package com.pelnozo.proo.model;

import android.net.Uri;

import com.pelnozo.proo.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewParams {

    private int        currentPosition;
    private boolean    canDownload;
    private List<Uri>  imageUris;
    private List<String> imageUrls;


    /**
     * The constructors that take urls allow downloading; the Uri-list constructors turn it off.
     */
    public PhotoViewParams (int current,List<String> res){
        this.imageUrls = res;
        this.currentPosition = current;
        this.canDownload     = true;
    }

    /**
     * The position stays at its default of 0, so this single image is the one first shown.
     */
    public PhotoViewParams (String res){
        imageUrls = new ArrayList<>();
        imageUrls.add(res);
        this.canDownload = true;
    }

    public PhotoViewParams (List<Uri> res, int current){
        this.imageUris = res;
        this.currentPosition = current;
        this.canDownload     = false;
    }

    /**
     * canDownload is not set here and keeps its default of false.
     */
    public PhotoViewParams (Uri res){
        imageUris = new ArrayList<>();
        imageUris.add(res);
    }

    public PhotoViewParams (List<Uri> res){
        this.imageUris = res;
        this.canDownload     = false;
    }

    // Uris take precedence over urls; an out-of-range position falls back to 0
    public int getCurrentPosition() {
        if (currentPosition < 0){
            return 0;
        }else if (imageUris!=null){
            // The Uri list decides even when urls are also set. Example: with 3 Uris and a
            // position of 5, the result is 0.
            return imageUris.size() > currentPosition ? currentPosition : 0;
        }else if (imageUrls!=null && imageUrls.size() > currentPosition){
            return currentPosition;
        }
        return 0;
    }

    public List<Uri> getImageUris() {
        return imageUris;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public boolean isCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setImageUris(List<Uri> imageUris) {
        this.imageUris = imageUris;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public String toString() {
        // Serializes every field, including a null list and the unclamped position.
        return GsonUtils.getGson().toJson(this);
    }
}
