package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for Android-Image-Cropper: holds only the option enums CropImage.ActivityBuilder takes.
 * The stand-in does not crop, so it shows neither.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public enum CropShape { RECTANGLE }

    public enum Guidelines { OFF }
}
