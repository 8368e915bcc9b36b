/*
 * Each new instance already carries center-crop from its constructor, so no further call is
 * needed.
 */
package image;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options that scale an image to fill its view and crop what overflows.
 */
public class CenterCropOptions extends RequestOptions {
    public CenterCropOptions() {
        centerCrop();
    }
}
