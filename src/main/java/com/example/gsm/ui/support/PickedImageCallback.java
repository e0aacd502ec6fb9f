package com.example.gsm.ui.support;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/** Result of the photo picker: the picked image (or null) goes into the slot chosen before it opened. */
public final class PickedImageCallback implements ActivityResultCallback<Uri> {
    public final WriteUsFragment fragment;

    public PickedImageCallback(WriteUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // The view model is looked up when the result arrives, not when this callback is built.
        fragment.getViewModel().dispatchPickedUri(uri);
    }
}
