/*
 * Sends task requests that all carry user_id, user_token and task_flag. queryTaskStatus uses a GET
 * request, and executeTask uses a POST that also sends type as a decimal string, so 3 becomes "3".
 * Neither request asks for the loading view. Success data goes to onStatusLoaded or onExecuted,
 * and every failure goes to onError.
 */
package app.task;

import android.app.Activity;

import app.net.ApiClient;
import app.net.RequestCallback;

import java.util.LinkedHashMap;

public class TaskRequester {
    /**
     * May be null. Every callback checks it and drops the result when it is missing.
     */
    public TaskRequester.TaskListener listener;
    public Activity activity;

    public TaskRequester(Activity activity, TaskRequester.TaskListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    public void queryTaskStatus(String user_id,String user_token,String task_flag) {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);
        params.put("task_flag",task_flag);
        ApiClient.getInstance().get(activity, "https://api.example/v1/task/status", params, false, new RequestCallback() {
            @Override
            public void GyonError(String desc, String data, int status) {
                if (listener != null) {
                    listener.onError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String data, String msg) {
                if (listener != null) {
                    listener.onStatusLoaded(data);
                }
            }
        });
    }

    public void executeTask(String user_id,String user_token,String task_flag,int type) {
        LinkedHashMap<String,String> params = new LinkedHashMap<>();
        params.put("user_id",user_id);
        params.put("user_token",user_token);
        params.put("task_flag",task_flag);
        // Converted with string concatenation, so a negative type such as -1 is sent as "-1".
        params.put("type",type+"");
        ApiClient.getInstance().post(activity, "https://api.example/v1/task/execute", params, false, new RequestCallback() {
            @Override
            public void GyonError(String desc, String data, int status) {
                if (listener != null) {
                    listener.onError(desc, status);
                }
            }

            @Override
            public void GyonSuccess(String data, String msg) {
                if (listener != null) {
                    listener.onExecuted(data);
                }
            }
        });
    }

    /**
     * The desc parameter of onStatusLoaded and onExecuted receives the response data, not the
     * message, which is discarded. onError gets the error description and status.
     */
    public interface TaskListener {
        void onStatusLoaded(String desc);
        void onExecuted(String desc);
        void onError(String desc, int status);
    }

}
