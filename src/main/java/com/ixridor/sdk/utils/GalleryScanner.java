/*
 * Registers one file with the Android media scanner. Each call opens its own connection, scans the
 * given path once the connection is up, and disconnects when the scan reports back.
 */
package com.ixridor.sdk.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Util class that operates with GalleryScanner logic.
 */
public class GalleryScanner {

    private GalleryScanner() {
    }

    public static GalleryScanner newInstance() {
        return new GalleryScanner();
    }

    /**
     * Registers file to the android Gallery.
     */
    public void scanFile(final Context context, final String fileName) {
        MediaScannerConnectionClient client = new MediaScannerConnectionClient(fileName);

        MediaScannerConnection connection = new MediaScannerConnection(context, client);

        // The connection is handed to the client before connect() so that the connected callback
        // can find it; without this, the null check there would skip the scan.
        client.setMediaScannerConnection(connection);
        connection.connect();
    }

    private class MediaScannerConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private final String mFileName;
        private MediaScannerConnection mConnection;

        private MediaScannerConnectionClient(String fileName) {
            mFileName = fileName;
        }

        @Override
        public void onMediaScannerConnected() {
            if (mConnection != null) {
                // A null MIME type lets the scanner infer the type from the file extension.
                mConnection.scanFile(mFileName, null);
            }
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            if (mConnection != null) {
                // Disconnecting here closes the connection that was opened for this single file.
                mConnection.disconnect();
            }
        }

        private void setMediaScannerConnection(MediaScannerConnection connection) {
            mConnection = connection;
        }
    }
}
