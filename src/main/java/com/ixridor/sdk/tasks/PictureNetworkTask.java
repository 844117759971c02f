/*
 * Downloads an image over HTTP and saves it under a given directory, returning a PicEntity with
 * the saved file's absolute path and name. Only a 200 status with a non-null directory can produce
 * a success. Any exception while saving, and any other status, becomes a server error response
 * with code 0. The static copyStream and closeStream helpers do the byte copy and the quiet
 * closing of both streams in the finally block.
 */
package com.ixridor.sdk.tasks;

import com.ixridor.sdk.network.entities.PicEntity;
import com.ixridor.sdk.network.network.AuthorizationError;
import com.ixridor.sdk.network.network.NetworkError;
import com.ixridor.sdk.network.network.NetworkRequest;
import com.ixridor.sdk.network.network.NetworkResponse;
import com.ixridor.sdk.network.network.NetworkTask;
import com.ixridor.sdk.utils.LogUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

public class PictureNetworkTask extends NetworkTask<PicEntity> {

    /**
     * Directory for saved images; when it is null, every 200 response turns into an error.
     */
    private String mFilePath;

    public PictureNetworkTask(NetworkRequest.Method method, String urlProperties, String filePath) {
        super(method, urlProperties, PicEntity.class);
        this.mFilePath = filePath;
    }

    @Override
    protected NetworkResponse<PicEntity> handleResponse(HttpResponse response) throws IOException, AuthorizationError {

        int statusCode = response.getStatusLine().getStatusCode();
        NetworkResponse<PicEntity> networkResponse = null;
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;

        File tempFile = null;
        // A non-200 status skips saving and leaves networkResponse null for the status-line error
        // below.
        if (statusCode == HttpURLConnection.HTTP_OK) {
            try {
                if (mFilePath != null){

                    inputStream = response.getEntity().getContent();

                    File direct = new File(mFilePath);
                    // The return value is ignored; if the directory cannot be made, the
                    // FileOutputStream constructor throws and the catch turns that into an error
                    // response.
                    direct.mkdirs();

                    // The name is the last path segment of the request URL, so two URLs ending in
                    // the same name write to the same file.
                    String fileName = getFileNameFromUrl(getRequest().getUrl());
                    tempFile = new File(direct, fileName);
                    fileOutputStream = new FileOutputStream(tempFile);
                    copyStream(inputStream, fileOutputStream);
                    networkResponse = new NetworkResponse<>(new PicEntity(tempFile.getAbsolutePath(), tempFile.getName()));
                }else {
                    throw new IOException("Cant find where to save file!");
                }
            } catch (Exception e) {
                String errorResponse = e.getMessage() != null ? e.getMessage() : "";
                networkResponse = createResponseWithError(NetworkError.Type.SERVER, 0, "Error saving image. " + errorResponse);
            } finally {
                // Both streams are closed even after a failure; closeStream skips nulls and logs
                // close errors, so the second close still runs.
                closeStream(fileOutputStream);
                closeStream(inputStream);
            }
        }
        if (networkResponse == null) {
            String statusLine = response.getStatusLine() != null ? response.getStatusLine() + "" : "";
            return createResponseWithError(NetworkError.Type.SERVER, 0, "Error saving image file. " + statusLine);
        }else return networkResponse;

    }

    private String getFileNameFromUrl(String url) throws IllegalArgumentException{

        if ((url != null && url.length() == 0) || url == null)
            throw new IllegalArgumentException("Url path is invalid");
        String tmp [] = url.split("/");
        return tmp[tmp.length-1];
    }

    @Override
    protected String getServerUrl() {
        return "";
    }

    /**
     * Adds no headers or signature to the request.
     */
    @Override
    protected void signRequest(HttpRequest request) throws AuthorizationError {
    }


    /**
     * Copies through a 64 KiB buffer until read returns -1, writing only the count read each time.
     * Neither stream is closed or flushed here, so the caller owns both.
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        final int buffer_size = 64 * 1024;

        if (is == null || os == null) {
            throw new IOException("Input/output stream is null");
        }

        byte[] bytes = new byte[buffer_size];
        for(;;) {
            int count = is.read(bytes);
            if (count == -1)
                break;
            os.write(bytes, 0, count);
        }
    }

    /**
     * Logs and swallows an IOException from close, so cleanup of several streams can continue.
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        }catch (IOException e){
            LogUtils.e(e.getMessage(), e);
        }

    }
}
