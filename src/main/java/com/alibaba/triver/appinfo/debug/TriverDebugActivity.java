/*
 * Hosts a debug screen chosen by the "type" intent extra. Only "hotChange" builds a page; any
 * other type shows a toast and closes. The page receives the activity and a DebugHandler through
 * attach and builds its own layout in setup. It later reports outcomes by posting messages made
 * with createMessage, which the handler turns into hiding the loading view, a toast and, by
 * default, finishing the activity.
 */
package com.alibaba.triver.appinfo.debug;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.triver.R;
import com.alibaba.triver.appinfo.debug.hotchange.HotChangePage;
import com.alibaba.triver.kit.api.utils.StatusBarUtils;
import com.alibaba.triver.kit.api.utils.TriverToastUtils;

/**
 * debug 工具，支持热替换、代理替换
 */
public class TriverDebugActivity extends AppCompatActivity {

    private View loadingView;
    private AbstractDebugPage hotChangePage;

    public void setLoadingVisible(boolean isVisible) {
        if (loadingView == null) {
            return;
        }
        if (isVisible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.changeStyle(this, true);
        // Handler() binds to the current thread's looper, here the main thread, so messages posted
        // from worker threads are handled on the UI thread.
        DebugHandler handler = new DebugHandler(this);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        if ("hotChange".equals(type)) {
            hotChangePage = new HotChangePage();
            hotChangePage.attach(this, handler);
            // Looked up only after attach, because the page's setup is what calls setContentView;
            // before that there is no layout to search.
            loadingView = findViewById(R.id.loading);
        } else {
            TriverToastUtils.showToast(this, "当前debug工具只支持热替换，其他类型暂不支持");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static class DebugHandler extends Handler {

        private TriverDebugActivity activity;

        private DebugHandler(TriverDebugActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // A message sent with sendEmptyMessage carries no data, so the empty bundle makes
            // autoClose default to true and leaves the text null.
            Bundle bundle = msg.getData();
            if (bundle == null) {
                bundle = new Bundle();
            }
            boolean autoClose = bundle.getBoolean("autoClose", true);
            String text = bundle.getString("message");
            // what 1 (success in createMessage) gets a long toast and what 0 (failure) a short
            // one; any other code shows nothing but still obeys autoClose.
            switch (msg.what) {
                case 0:
                    activity.setLoadingVisible(false);
                    TriverToastUtils.showToast(activity, text);
                    break;
                case 1:
                    activity.setLoadingVisible(false);
                    TriverToastUtils.showLongToast(activity, text);
                    break;
            }
            // The activity closes after every message unless the sender explicitly set autoClose
            // to false, as the failure paths do.
            if (autoClose) {
                activity.finish();
            }
        }
    }

    public static abstract class AbstractDebugPage {
        /**
         * activity ref
         */
        public TriverDebugActivity activity;
        /**
         * 主线程消息分发
         */
        public Handler handler;

        public void attach(TriverDebugActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
            setup(activity, handler);
        }

        public abstract void setup(TriverDebugActivity activity, Handler handler);

        public TriverDebugActivity getActivity() {
            return activity;
        }

        /**
         * The caller's data is merged after the two standard keys, so entries named "message" or
         * "autoClose" in it replace them. For example, createMessage(false, false, "x", null)
         * gives what 0 and keeps the activity open.
         */
        public Message createMessage(boolean success, boolean autoClose, String message, Bundle data) {
            Message msg = handler.obtainMessage();
            if (success) {
                msg.what = 1;
            } else {
                msg.what = 0;
            }
            Bundle b = new Bundle();
            b.putString("message", message);
            b.putBoolean("autoClose", autoClose);
            if (data != null) {
                b.putAll(data);
            }
            msg.setData(b);
            return msg;
        }

        public Handler getHandler() {
            return handler;
        }
    }
}
