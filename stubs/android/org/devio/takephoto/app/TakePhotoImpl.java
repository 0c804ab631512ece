// Stand-in for org.devio.takephoto.app.TakePhotoImpl: picks one image with ACTION_PICK and reports its file path.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;

public class TakePhotoImpl implements TakePhoto {
    public static final int PICK_FROM_GALLERY = 1005;

    private final Fragment fragment;
    private final TakeResultListener listener;

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * Empty here; TakePhoto's restores its saved state, such as crop options and output Uri, from
     * the bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gallery request code is handled, where TakePhoto also handles its capture and
        // crop results.
        if (requestCode != PICK_FROM_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = data == null ? null : data.getData();
        String path = uri == null ? null : toPath(uri);
        TResult result = TResult.of(TImage.of(path));
        if (path == null || !new File(path).isFile()) {
            listener.takeFail(result, "无法读取选择的图片");
        } else {
            listener.takeSuccess(result);
        }
    }

    /** A file Uri's path, or a content Uri's MediaStore DATA column. */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = fragment.requireContext().getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            // unreadable provider: no path
        }
        return null;
    }
}
