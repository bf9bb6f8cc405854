/*
 * Each urldata or upload call builds an OkHttp request and passes it to send. send first finds, by
 * reflection on the screen's class, the public method named cb, then shows loading and enqueues
 * the request. On an OkHttp thread, the response body is parsed with Gson into that method's first
 * parameter type and checked for code 0. deliver then hops to the main looper, checks the view
 * again, dismisses loading, and calls either showError with errorCode or the cb method with
 * (result, extras...). The main handler and the shared client are the state that all calls use.
 */
package com.elvora.imbddk.presenter;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lixin.commonlibrary.base.BasePresenter;
import com.lixin.commonlibrary.base.BaseResponse;
import com.lixin.commonlibrary.http.ApiException;
import com.elvora.imbddk.myBean.files_return_Bean;
import com.elvora.imbddk.util.Defines;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's requests (POST to Defines.getServer() + action) off the main thread, then calls the public
 * method named cb on the attached screen with the parsed answer (and the extra argument), or showError on failure.
 */
public class myPresenter extends BasePresenter {
    /**
     * One client shared by every presenter: 15 s to connect, 30 s to read, 60 s to write, which
     * leaves room for file uploads.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    private static final Gson gson = new Gson();
    /**
     * Shared empty array for calls with no extra argument, so the callback takes exactly one
     * parameter.
     */
    private static final Object[] NO_EXTRAS = new Object[0];
    /**
     * Posts results to the UI thread, because view methods must not run on OkHttp's threads.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Defaults: loading shown, and errorCode 0 passed to showError.
     */
    public void urldata(BaseResponse bean, String action, Map<String, ?> params, String cb) {
        urldata(bean, action, params, cb, true, 0);
    }

    public void urldata(BaseResponse bean, String action, Map<String, ?> params, String cb, boolean showLoading) {
        urldata(bean, action, params, cb, showLoading, 0);
    }

    public void urldata(BaseResponse bean, String action, Map<String, ?> params, String cb, boolean showLoading, int errorCode) {
        // Only the bean's class is used, to pick the callback; its contents are ignored. The bean
        // must be non-null.
        send(bean.getClass(), post(action, params), cb, NO_EXTRAS, showLoading, errorCode);
    }

    public void urldata(BaseResponse bean, String action, Map<String, ?> params, String cb, Object extra, boolean showLoading) {
        urldata(bean, action, params, cb, extra, showLoading, 0);
    }

    public void urldata(BaseResponse bean, String action, Map<String, ?> params, String cb, Object extra, boolean showLoading, int errorCode) {
        // The extra becomes a second argument, so cb must take two parameters. A null extra still
        // counts as one.
        send(bean.getClass(), post(action, params), cb, new Object[]{extra}, showLoading, errorCode);
    }

    /** Uploads one local file; cb gets a files_return_Bean (getDatastr = its URL). */
    public void uploadfile(String path, String cb, boolean showLoading, int errorCode) {
        uploadfiles(Collections.singletonList(path), cb, showLoading, errorCode);
    }

    /** Uploads local files as parts named "file"; cb gets a files_return_Bean (getDataarr = their URLs). */
    public void uploadfiles(List<String> paths, String cb, boolean showLoading, int errorCode) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // An empty list, or any null or missing path, fails the whole upload with "文件不存在". No
        // partial request is sent.
        boolean ok = !paths.isEmpty();
        for (String p : paths) {
            File f = p == null ? null : new File(p);
            if (f == null || !f.isFile()) {
                ok = false;
                break;
            }
            // Guessed from the file name, so "a.jpg" gives image/jpeg. An unknown extension falls
            // back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(f.getName());
            body.addFormDataPart("file", f.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
        }
        // A null request is the signal to send() that a file was missing.
        Request request = ok ? new Request.Builder().url(Defines.getServer() + "upload").post(body.build()).build() : null;
        send(files_return_Bean.class, request, cb, NO_EXTRAS, showLoading, errorCode);
    }

    /**
     * Each value goes through String.valueOf and null values become "", so {"uid": 5, "x": null}
     * sends uid=5&x=. A null map posts an empty form.
     */
    private static Request post(String action, Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        return new Request.Builder().url(Defines.getServer() + action).post(form.build()).build();
    }

    /** request null = the files to upload are missing. */
    private void send(Class<?> beanClass, Request request, String cb, final Object[] extras, final boolean showLoading, final int errorCode) {
        View view = getView();
        // Without an attached view nothing is sent and no loading is shown.
        if (view == null) {
            return;
        }
        // Resolved before loading is shown and before the network call. A missing method throws
        // IllegalArgumentException on the caller's thread and leaves no spinner behind.
        final Method method = findCallback(view.getClass(), beanClass, cb, extras.length);
        // Gson parses into this parameter type, not into beanClass. If the chosen method's first
        // parameter is Object, the parsed value is not a BaseResponse and is reported as "数据解析失败".
        final Type type = method.getGenericParameterTypes()[0];
        if (showLoading) {
            view.showLoading();
        }
        if (request == null) {
            // Still goes through deliver and the main handler, so loading is dismissed the same
            // way as for a network result.
            deliver(null, new ApiException("文件不存在"), method, extras, showLoading, errorCode);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp thread, for failures such as no connection or a timeout.
                deliver(null, new ApiException("网络连接失败", e), method, extras, showLoading, errorCode);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result = null;
                ApiException error;
                // try-with-resources closes the body on every path. body.string() reads it only
                // once.
                try (ResponseBody body = response.body()) {
                    // Any non-2xx status counts as a server error, without reading the body.
                    if (!response.isSuccessful()) {
                        error = new ApiException("服务器异常");
                    } else {
                        result = gson.fromJson(body.string(), type);
                        // Gson returns null for an empty body, which fails this test and becomes a
                        // parse error.
                        if (!(result instanceof BaseResponse)) {
                            error = new ApiException("数据解析失败");
                        } else if (((BaseResponse) result).getCode() != 0) {
                            error = new ApiException(((BaseResponse) result).getMsg());
                        } else {
                            error = null;
                        }
                    }
                } catch (IOException e) {
                    error = new ApiException("网络连接失败", e);
                } catch (RuntimeException e) {
                    // Catches malformed JSON, such as Gson's syntax exceptions, and reports it as
                    // a parse failure.
                    error = new ApiException("数据解析失败", e);
                }
                // On error the result is dropped, so the callback only ever gets a bean with code
                // 0.
                deliver(error == null ? result : null, error, method, extras, showLoading, errorCode);
            }
        });
    }

    private void deliver(final Object result, final Throwable error, final Method method, final Object[] extras,
                         final boolean showLoading, final int errorCode) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // Read again because the screen may have detached while the request was in flight.
                // In that case nothing happens, not even dismissLoading.
                View view = getView();
                if (view == null) {
                    return;
                }
                if (showLoading) {
                    view.dismissLoading();
                }
                if (error != null) {
                    view.showError(error, errorCode);
                    return;
                }
                // The answer comes first, then the extras in order. For example, extras {pos}
                // gives cb(bean, pos).
                Object[] args = new Object[extras.length + 1];
                args[0] = result;
                System.arraycopy(extras, 0, args, 1, extras.length);
                try {
                    method.invoke(view, args);
                } catch (InvocationTargetException e) {
                    Throwable c = e.getCause();
                    if (c instanceof Error) {
                        throw (Error) c;
                    }
                    throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** The public method cb taking the answer plus n extras: first parameter exactly the bean's class, else a supertype of it, else any. */
    private static Method findCallback(Class<?> viewClass, Class<?> beanClass, String cb, int n) {
        // An exact class match wins at once. Otherwise the first method whose parameter is a
        // supertype wins, then the first of the right arity. "First" follows getMethods order,
        // which Java does not define.
        Method assignable = null, any = null;
        for (Method m : viewClass.getMethods()) {
            // getMethods covers public methods only, including inherited ones. Bridge methods are
            // skipped so they don't shadow the real override.
            if (!m.getName().equals(cb) || m.isBridge() || m.getParameterTypes().length != n + 1) {
                continue;
            }
            Class<?> first = m.getParameterTypes()[0];
            if (first == beanClass) {
                assignable = any = m;
                break;
            }
            if (assignable == null && first.isAssignableFrom(beanClass)) {
                assignable = m;
            }
            if (any == null) {
                any = m;
            }
        }
        Method m = assignable != null ? assignable : any;
        if (m == null) {
            throw new IllegalArgumentException(viewClass.getName() + " has no public method " + cb + " with " + (n + 1) + " parameters");
        }
        // Allows invoking a public method declared in a non-public class.
        m.setAccessible(true);
        return m;
    }
}
