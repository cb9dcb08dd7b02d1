/*
 * query and delete both go through rows, which walks storage with collect and filters by the uri's
 * _id and the selection; query then sorts and projects into a MatrixCursor.
 */
package devicestore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the device's media store (the host has none): serves MediaStore image rows for the
 * .jpg/.jpeg/.png files under external storage, read afresh on each call. It answers queries on
 * content://media/external/images/media (and .../media/<_id>), with an optional "column=?"
 * selection and a "column [ASC|DESC]" sort order, and deletes the files that such a selection
 * matches. Register it with Robolectric.setupContentProvider(MediaStoreProvider.class,
 * MediaStore.AUTHORITY).
 */
public class MediaStoreProvider extends ContentProvider {
    static final String[] COLUMNS = {"_id", "_data", "_display_name", "bucket_id", "bucket_display_name", "date_added", "date_modified", "mime_type", "_size"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = rows(uri, selection, selectionArgs);
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            String[] parts = sortOrder.trim().split("\\s+");
            final int col = column(parts[0]);
            final boolean desc = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
            Collections.sort(rows, new Comparator<Object[]>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(Object[] a, Object[] b) {
                    int c = ((Comparable<Object>) a[col]).compareTo(b[col]);
                    return desc ? -c : c;
                }
            });
        }
        String[] names = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(names);
        for (Object[] row : rows) {
            Object[] out = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                out[i] = row[column(names[i])];
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Object[] row : rows(uri, selection, selectionArgs)) {
            if (new File((String) row[1]).delete()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored and null comes back, unlike the platform media store, which adds a row
        // and returns its uri.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    private static int column(String name) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("no column " + name);
    }

    /** The rows of the image files that the uri's _id (if any) and the "column=?" selection pick. */
    private static List<Object[]> rows(Uri uri, String selection, String[] selectionArgs) {
        List<File> files = new ArrayList<File>();
        collect(Environment.getExternalStorageDirectory(), files);
        String last = uri.getLastPathSegment();
        String id = last != null && last.matches("\\d+") ? last : null;
        int col = selection == null ? -1 : column(selection.replace("=?", "").replace(" = ?", "").trim());
        List<Object[]> rows = new ArrayList<Object[]>();
        for (File f : files) {
            String path = f.getPath();
            String name = f.getName().toLowerCase();
            String bucket = f.getParentFile().getName();
            // _id and bucket_id are path hashes rather than ids the platform assigns, and
            // date_added is the file's modification time in seconds, like date_modified.
            Object[] row = {path.hashCode() & 0x7fffffffL, path, f.getName(), (long) f.getParent().hashCode(), bucket,
                    f.lastModified() / 1000, f.lastModified() / 1000, name.endsWith(".png") ? "image/png" : "image/jpeg", f.length()};
            if ((id == null || id.equals(String.valueOf(row[0]))) && (col < 0 || String.valueOf(row[col]).equals(selectionArgs[0]))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                out.add(f);
            }
        }
    }
}
