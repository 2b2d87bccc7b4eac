/*
 * Answers MediaStore queries in tests with images it writes itself. add writes a real 8×8 JPEG to
 * disk and puts a row for it at the front of the list. query serves those rows for the external
 * images URI only, filling each requested column by name from the stored row. Because rows are put
 * at the front, the newest image always comes first, whatever sort order is asked for. Other URIs
 * get an empty cursor with the requested columns, and insert, update and delete change nothing.
 */
package tech.quatabex.blackhawk.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the device's media store holds and Robolectric leaves to the test: the images on the device,
 * each a JPEG file in a folder (bucket), answered newest first for the images table; the
 * thumbnails table is empty. Register it with Robolectric.setupContentProvider(MediaImages.class,
 * MediaStore.AUTHORITY).
 */
public class MediaImages extends ContentProvider {

    /**
     * Each row holds id, file path, bucket id, bucket name and orientation, in the order of the
     * columns array in query; index 0 is the newest.
     */
    final List<Object[]> images = new ArrayList<>();

    /** Writes a small JPEG under dir/folder and lists it in the bucket of that folder. */
    public File add(File dir, int bucketId, String folder, String name) throws IOException {
        File file = new File(new File(dir, folder), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The red channel grows by 30 for each image already added, so images differ in colour:
        // the third image is rgb(60, 120, 200).
        bitmap.eraseColor(Color.rgb(30 * images.size(), 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The id is the count before insertion plus one, so ids run 1, 2, 3 in the order added
        // while the list reads newest first; orientation is always 0.
        images.add(0, new Object[]{images.size() + 1, file.getPath(), bucketId, folder, 0});
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor's columns are exactly the caller's projection, even for URIs that get no
        // rows.
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            return cursor;
        }
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION};
        // Each projected column takes the stored field with the same name, and a column that isn't
        // one of the five stays null: the projection {DATA, _ID} yields rows {path, id}.
        for (Object[] image : images) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                for (int c = 0; c < columns.length; c++) {
                    if (columns[c].equals(projection[i])) {
                        row[i] = image[c];
                    }
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the JPEG type.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
