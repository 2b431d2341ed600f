/*
 * Starts the gallery or camera from a Fragment and resolves a returned Uri to a filesystem path.
 * Results come back through the Fragment's onActivityResult under the given request code. getPath
 * first handles document Uris from three known providers, then hands every other Uri to
 * getPathLegacy. Both end in queryDataColumn whenever the path has to be looked up through the
 * ContentResolver.
 */
package com.common.base.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

/**
 * Picking an image from the gallery, taking a photo, and turning a picked Uri into a file path.
 */
public class ImagePicker {

    public static void pickImage(Fragment fragment, int requestCode) {
        // ACTION_PICK on the external images collection lets any gallery app return one image Uri
        // in the result data.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The camera app writes the photo to output. */
    public static void takePhoto(Fragment fragment, Uri output, int requestCode) {
        // The result Intent of this capture may carry no data, so the caller has to keep the
        // output Uri it passed in.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The grant flags let the camera app write to the caller's output Uri, for example one
        // from a FileProvider, without holding its own permission for it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The file path of a picked Uri, including the document Uris of the system file picker; null
     * when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // Document ids of these providers have the form "type:rest", so split[0] is the type
            // and split[1] is the rest. An id with no colon makes split[1] throw
            // ArrayIndexOutOfBoundsException.
            String[] split = documentId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The text after the colon is treated as a path under the external storage
                // directory. For example, "primary:Pictures/a.jpg" resolves to
                // "<external>/Pictures/a.jpg". The part before the colon is not used.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Any type other than image or video, including an unknown one, is looked up
                    // in the audio collection.
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // split[1] is the row id in the chosen media collection. It is bound to the
                // selection placeholder and not pasted into the SQL.
                return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download ids prefixed with "raw:" already carry a file path, and substring(4)
                // strips exactly those four characters.
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                // Any other download id must be numeric; Long.parseLong throws
                // NumberFormatException otherwise. It is appended to the public downloads Uri, and
                // that row's data column is read.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                return queryDataColumn(context, contentUri, null, null);
            }
        }
        // Reached by non-document Uris and also by document Uris from any other authority.
        return getPathLegacy(context, uri);
    }

    /** The file path of a file Uri or of a content Uri with a data column; null when it has none. */
    public static String getPathLegacy(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // A file Uri already holds the path, so no query is needed.
            return uri.getPath();
        }
        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        // The projection asks only for the DATA column; selection and args may both be null to
        // read the Uri's own row.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
        if (cursor != null) {
            // Only the first row is read. An empty cursor, a null cursor or a missing column leave
            // path null.
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            // The cursor is closed whenever it is non-null, even when it had no rows.
            cursor.close();
        }
        return path;
    }
}
