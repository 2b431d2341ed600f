/*
 * Crop step that opens a 16:9 uCrop session on the image URI from the launching Intent and writes
 * the result to crop_photo.jpg in the cache directory. onActivityResult returns the cropped URI to
 * the caller when the file exists, or shows a toast on a crop error. Every path through
 * onActivityResult ends in finish(), so the activity closes after the crop whatever the outcome.
 */
package com.talvevo.fairytale;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvevo.fairytale.ui.base.BaseActivity;
import com.yalantis.ucrop.UCrop;

import com.talvevo.fairytale.utils.FileUtils;

import java.io.File;

public class EmptyActivity extends BaseActivity {
    /**
     * 裁剪异常处理
     *
     * @param result
     */

    public final void handleCropError(@NonNull Intent result) {

        // Shows the crop error's message as a long toast, or a fixed short toast when the result
        // carries no error.
        final Throwable cropError = UCrop.getError(result);

        Toast t;
        if (cropError != null) {
            Log.e("", "handleCropError: ", cropError);
            t = Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG);
        } else {
            t = Toast.makeText(this, "23", Toast.LENGTH_SHORT);
        }
        t.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The URI is handed back only when the crop succeeded and a file exists at its path;
        // otherwise setResult is not called here.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            Uri uri = UCrop.getOutput(data);


            if (FileUtils.getFileByPath(uri.getPath()) != null) {
                setResult(RESULT_OK, new Intent().setData(uri));
                finish();
            }
        }

        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }

        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // The output always goes to the same cache file, so each crop overwrites the previous one.
        UCrop.of(getIntent().getData(), Uri.fromFile(new File(getCacheDir(), "/crop_photo.jpg")))

                .withAspectRatio(16, 9)
                .start(this);

    }
}
