// Stand-in for the unserved library com.esafirm.imagepicker (model.Image): a picked image, known
// by a readable file path.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
