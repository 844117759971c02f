/*
 * A subclass gives the base URL, signs the request and turns the HTTP answer into a
 * NetworkResponse; this class sends the request with HttpURLConnection and routes the result.
 * execute() hands perform() to a shared pool, perform() turns failures into a NETWORK error, and
 * deliver() picks a listener on the main thread. Parser, listeners and body are read during that
 * run, so set them before execute().
 */
package com.ixridor.sdk.network.network;

import android.os.Handler;
import android.os.Looper;

import com.ixridor.sdk.network.exceptions.AdParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpRequest;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

/**
 * One HTTP request, run like an AsyncTask: the request goes out on a background thread, and the
 * success or error listener is called on the main thread unless the task was cancelled first.
 * The request URL is getServerUrl() followed by the url given to the constructor.
 */
public abstract class NetworkTask<T> {

    /**
     * One pool is shared by every task, with threads made on demand and reused; as daemons they
     * never keep the process alive, and tasks run with no order among them.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ad-network");
        thread.setDaemon(true);
        return thread;
    });

    private final NetworkRequest request;
    private final Class<T> entityClass;
    private NetworkResponseParser<T> parser;
    private SuccessListener successListener;
    private ErrorListener errorListener;
    /**
     * Volatile because cancel() may run on any thread while deliver() reads it on the main thread.
     */
    private volatile boolean cancelled = false;
    /**
     * Never assigned in this class; parseJsonResponseBody() parses whatever it holds, so a
     * subclass sets it first.
     */
    protected String mRawStringResponse;

    public NetworkTask(NetworkRequest.Method method, String url, Class<T> entityClass) {
        // getServerUrl() runs inside this constructor, before a subclass's own fields are
        // initialized, so it can only return what is available then.
        this.request = new NetworkRequest(method, getServerUrl() + url);
        this.entityClass = entityClass;
    }

    protected abstract String getServerUrl();

    protected abstract void signRequest(HttpRequest request) throws AuthorizationError;

    protected abstract NetworkResponse handleResponse(HttpResponse response) throws IOException, AuthorizationError;

    protected NetworkResponse parseJsonResponseBody() throws IOException, AdParseException {
        if (parser == null) {
            throw new AdParseException("No parser set for " + entityClass.getSimpleName());
        }
        return parser.parse(mRawStringResponse, entityClass);
    }

    protected String responseToRawString(HttpResponse response) throws IOException {
        // The entity built in perform() has no content type, so the body is decoded as UTF-8;
        // reading consumes the stream, so it works once.
        return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
    }

    protected NetworkResponse<T> createResponseWithError(NetworkError.Type type, int code, String description) {
        return new NetworkResponse<>(new NetworkError(type, code, description));
    }

    public void execute() {
        // Bound to the main looper, so execute() may be called from any thread; each call sends
        // the request again.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            final NetworkResponse response = perform();
            mainHandler.post(() -> deliver(response));
        });
    }

    public void cancel(boolean mayInterruptIfRunning) {
        // Only flags the task: a request in flight still completes, but its result is never
        // delivered.
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    NetworkResponse perform() {
        HttpURLConnection connection = null;
        try {
            // This object only collects what signRequest() adds, its headers and user-agent
            // parameter, which are copied onto the real connection below.
            HttpRequest httpRequest = new BasicHttpRequest(request.getMethod().name(), request.getUrl());
            signRequest(httpRequest);
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethod().name());
            Object userAgent = httpRequest.getParams().getParameter(CoreProtocolPNames.USER_AGENT);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent.toString());
            }
            for (Header header : httpRequest.getAllHeaders()) {
                connection.addRequestProperty(header.getName(), header.getValue());
            }
            if (request.getBody() != null) {
                byte[] body = request.getBody().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, such as a 404 body; a missing stream
            // becomes an empty one, so handleResponse always gets an entity.
            InputStream content = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            BasicHttpResponse httpResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, code, connection.getResponseMessage());
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(content != null ? content : new ByteArrayInputStream(new byte[0]));
            httpResponse.setEntity(entity);
            // handleResponse runs before the finally block disconnects, so it must read the body
            // here.
            return handleResponse(httpResponse);
        } catch (IOException | AuthorizationError | RuntimeException e) {
            return createResponseWithError(NetworkError.Type.NETWORK, 0, "Error loading (" + request.getUrl() + "): " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    void deliver(NetworkResponse response) {
        if (cancelled) {
            return;
        }
        // A null result from handleResponse counts as a SERVER error with code 0.
        if (response == null) {
            response = createResponseWithError(NetworkError.Type.SERVER, 0, "Empty response");
        }
        // An error goes only to the error listener, anything else to the success listener; without
        // that listener the result is dropped.
        if (response.getError() != null) {
            if (errorListener != null) {
                errorListener.onError(this, response.getError());
            }
        } else if (successListener != null) {
            successListener.onSuccess(this, response);
        }
    }

    public NetworkRequest getRequest() {
        return request;
    }

    public void setParser(NetworkResponseParser<T> parser) {
        this.parser = parser;
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJsonEntity(String jsonEntity) {
        request.setBody(jsonEntity);
    }
}
