/*
 * Turns drag-and-drop events on a chosen view into calls on a DragAndDropImageListener, and turns
 * dropped image content URIs into file URIs. The target view must be set before the listener,
 * because setting the listener installs the drag callback on that view. handleDragEvent sends each
 * drag action to the listener. On a drop, getImageUrisFromDragEvent filters clip items by MIME
 * type, and processUri resolves each one through getPath, which finds a filesystem path for
 * document, content or file URIs, using getDataColumn for content lookups. Items that are not
 * images, or that have no path that can be found, are reported through onFileTypeMismatch and left
 * out of the result.
 */
package com.tormero.android.utils;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.DragEvent;
import android.view.View;

import com.tormero.android.permission.PermissionFragmentHelper;
import com.tormero.android.permission.PermissionHelperInterface;

import java.io.File;
import java.util.ArrayList;

public class DragAndDropImageUtil
{
    /**
     * Authorities of the document providers that getPath knows how to map to a file path.
     */
    private static final String EXTERNAL_STORAGE_PROVIDER = "com.android.externalstorage.documents";
    private static final String DOWNLOADS_PROVIDER        = "com.android.providers.downloads.documents";
    private static final String MEDIA_PROVIDER            = "com.android.providers.media.documents";

    /**
     * Download tables are queried in this order for a downloads document id, and the first one
     * that returns a _data value wins.
     */
    private static final String[] DOWNLOADS_PROVIDER_PATHS = {
            "content://downloads/public_downloads",
            "content://downloads/all_downloads",
            "content://downloads/my_downloads"
    };

    private Context              context;
    private PermissionHelperInterface permissionHelper;
    private DragAndDropImageListener listener;
    private View listenerView;

    public interface DragAndDropImageListener
    {
        void onExternalStoragePermissionDenied();

        void onStart();

        void onEnter();

        void onExit();

        void onEnd();

        void handleDroppedImage(ArrayList<Uri> imageUris);

        void onFileTypeMismatch();
    }

    public DragAndDropImageUtil(Context context, PermissionFragmentHelper permissionHelper)
    {
        this.context = context;
        this.permissionHelper = permissionHelper;
    }

    public void setDragAndDropImageUtilTargetView(View view){
        this.listenerView = view;
    }

    /**
     * setDragAndDropImageUtilTargetView must be called first; otherwise listenerView is null and
     * this throws. Any drag listener already on that view is replaced.
     */
    public void setDragAndDropImageUtilListener(DragAndDropImageListener listener)
    {
        this.listener = listener;
        listenerView.setOnDragListener(new View.OnDragListener()
        {
            @Override
            public boolean onDrag(View view, DragEvent dragEvent)
            {
                return handleDragEvent(dragEvent);
            }
        });
    }

    /**
     * Returning false for ACTION_DRAG_STARTED means the view gets no more events for that drag, so
     * without read permission only onExternalStoragePermissionDenied fires. Every other action,
     * including unlisted ones such as ACTION_DRAG_LOCATION, returns true.
     */
    public boolean handleDragEvent(DragEvent event)
    {
        final int action = event.getAction();

        switch (action)
        {
            case DragEvent.ACTION_DRAG_STARTED:
                    if (!permissionHelper.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE))
                    {
                        listener.onExternalStoragePermissionDenied();
                        return false;
                    }
                    listener.onStart();
                    return true;

            case DragEvent.ACTION_DRAG_ENTERED:
                listener.onEnter();
                return true;

            case DragEvent.ACTION_DRAG_EXITED:
                listener.onExit();
                return true;

            case DragEvent.ACTION_DROP:
                // handleDroppedImage is called even when the list is empty, for example when every
                // dropped item was rejected.
                listener.handleDroppedImage(getImageUrisFromDragEvent(context, event));
                return true;

            case DragEvent.ACTION_DRAG_ENDED:
                listener.onEnd();
                return true;

            default:
                break;
        }
        return true;
    }

    /**
     * Walks every clip item in order. An item with no URI, or whose MIME type does not start with
     * "image", triggers onFileTypeMismatch once and is skipped. Dropping a JPEG and a PDF gives a
     * list with one file URI, and the listener hears one mismatch.
     */
    private ArrayList<Uri> getImageUrisFromDragEvent(Context context, DragEvent event)
    {
        ClipData clipData = event.getClipData();
        Uri imageUri;
        ArrayList<Uri> uris = new ArrayList<>();

        String mimetype;
        for (int index = 0; index < clipData.getItemCount(); index++)
        {
            imageUri = clipData.getItemAt(index).getUri();
            mimetype = imageUri != null ? context.getContentResolver().getType(imageUri) : null;
            if (mimetype != null && mimetype.startsWith("image"))
            {
                imageUri = processUri(context, imageUri);
                if (imageUri != null)
                {
                    uris.add(imageUri);
                }

            }
            else
            {
                listener.onFileTypeMismatch();
            }
        }

        return uris;
    }

    /**
     * Returns a file URI for the resolved path, or null after reporting a mismatch, so each image
     * item produces at most one mismatch call.
     */
    private Uri processUri(Context context, Uri imageUri)
    {
        String imagePath = getPath(context, imageUri);
        if (imagePath != null)
        {
            imageUri = Uri.fromFile(new File(imagePath));
        }
        else
        {
            imageUri = null;
            listener.onFileTypeMismatch();
        }
        return imageUri;
    }

    /**
     * Resolution order is provider-specific document URIs first, then any other content URI
     * through its _data column, then a file URI as its own path; anything else gives null. A
     * document URI from an unlisted provider, or an external-storage id whose volume is not
     * "primary", also gives null.
     */
    private static String getPath(Context context, Uri uri)
    {
        if (DocumentsContract.isDocumentUri(context, uri))
        {
            if (isExternalStorageDocument(uri))
            {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Document ids here have the form volume:relative path, so primary:Pictures/a.jpg
                // becomes the external storage directory followed by /Pictures/a.jpg.
                final String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]))
                {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }

            else if (isDownloadsDocument(uri))
            {
                String path = null;
                String id = DocumentsContract.getDocumentId(uri);
                long numericId;
                try
                {
                    numericId = Long.parseLong(id);
                }
                catch (NumberFormatException ex)
                {
                    // non-numeric id, treat as no path
                    return null;
                }

                // Tries each downloads table in order and stops at the first one that yields a
                // path. A non-numeric id yields no path.
                for (int i = 0; path == null && i < DOWNLOADS_PROVIDER_PATHS.length; i++)
                {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(DOWNLOADS_PROVIDER_PATHS[i]), numericId);
                    path = getDataColumn(context, contentUri, null, null);
                }

                return path;
            }

            else if (isMediaDocument(uri))
            {
                final String docId = DocumentsContract.getDocumentId(uri);
                // Media ids have the form type:rowId, so image:42 selects the row with _id 42 from
                // the external images table.
                final String[] split = docId.split(":");
                final String type = split[0];

                Uri contentUri;
                if ("image".equals(type))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(type))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(type))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                else
                    contentUri = null;

                final String selection = "_id=?";
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if ("content".equalsIgnoreCase(uri.getScheme()))
        {
            return getDataColumn(context, uri, null, null);
        }
        else if ("file".equalsIgnoreCase(uri.getScheme()))
        {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Queries only the _data column and returns its value from the first row. It returns null when
     * the cursor is null or empty or the column is missing, and the cursor is closed in every
     * case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
    {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try
        {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst())
            {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        }
        catch (IllegalArgumentException ex)
        {
            // column not available, treat as no path
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    private static boolean isExternalStorageDocument(Uri uri)
    {
        return EXTERNAL_STORAGE_PROVIDER.equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri)
    {
        return DOWNLOADS_PROVIDER.equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri)
    {
        return MEDIA_PROVIDER.equals(uri.getAuthority());
    }
}
