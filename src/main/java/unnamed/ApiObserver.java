/*
 * Turns a raw HTTP body into callbacks. onSubscribe shows a loading dialog when enabled, and
 * onNext parses the envelope, routing code 200 to the success path and anything else to fail.
 * onError funnels into the same fail path with code -1. Both paths dismiss the dialog before
 * calling back and end with onFinishWithMessage, so a callback can do its cleanup in one place.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soltalix.yiluhui.base.BaseActivity;
import com.soltalix.yiluhui.dialog.LoadingDialogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

/**
 * Reads the {"code", "msg", "data"} answer of the API and hands it to a {@link Builder.Callback}.
 */
public class ApiObserver implements Observer<ResponseBody> {
    private final BaseActivity activity;
    private final boolean showLoading;
    private final Builder.Callback callback;
    private final LoadingDialogUtil loadingDialog = new LoadingDialogUtil();

    public ApiObserver(BaseActivity activity, boolean showLoading, Builder.Callback callback) {
        this.activity = activity;
        this.showLoading = showLoading;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            loadingDialog.show(activity);
        }
    }

    @Override
    public void onNext(ResponseBody body) {
        JsonObject json;
        try {
            // A body that is not a JSON object is treated like a transport error and reported
            // through onError.
            json = new JsonParser().parse(body.string()).getAsJsonObject();
        } catch (Exception e) {
            onError(e);
            return;
        }
        int code = json.get("code").getAsInt();
        if (code == 200) {
            JsonElement data = json.get("data");
            // data becomes plain text for the callback. A missing value or JSON null gives an
            // empty string, and a primitive gives its raw value (a string without quotes, a number
            // such as 12). An object or array gives its JSON text for the caller to parse.
            String text = data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            loadingDialog.dismiss();
            callback.onSuccess(text);
            callback.onFinishWithMessage(true, text);
        } else {
            JsonElement msg = json.get("msg");
            fail(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network and parse failures have no server code, so -1 marks them, with a fixed
        // network-error message.
        fail(-1, "网络异常");
    }

    @Override
    public void onComplete() {
    }

    private void fail(int code, String msg) {
        loadingDialog.dismiss();
        callback.onFailure(code, msg);
        callback.onFinishWithMessage(false, "");
    }

    public static class Builder {
        private boolean showLoading = true;

        public Builder setShowLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        public ApiObserver build(BaseActivity activity, Callback callback) {
            return new ApiObserver(activity, showLoading, callback);
        }

        public abstract static class Callback {
            public abstract void onSuccess(String data);

            /**
             * By default a failure only toasts the server message. onFinish still runs afterwards
             * through onFinishWithMessage.
             */
            public void onFailure(int code, String msg) {
                ToastUtils.show(msg);
            }

            public void onFinish(boolean success) {
            }

            public void onFinishWithMessage(boolean success, String msg) {
                onFinish(success);
            }
        }
    }
}
