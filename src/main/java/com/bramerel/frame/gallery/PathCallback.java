/*
 * Receives the file path of an image the user has chosen.
 */
package com.bramerel.frame.gallery;

public interface PathCallback {
    void onPathChosen(String path);
}
