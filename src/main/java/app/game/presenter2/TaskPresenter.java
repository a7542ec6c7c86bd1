/*
 * Sends task-related requests for one user and reports each outcome to a TaskView. Every method
 * builds a LinkedHashMap of user_id and user_token plus its own keys, calls the shared ApiClient
 * with the loading flag set to false, and routes success and failure to different view callbacks.
 * The list, walk and share reads report failures through onTaskError, while the three execute
 * calls share one endpoint and report failures through onExecuteFailed. Setting view to null makes
 * later results be dropped, since every callback checks it first.
 */
package app.game.presenter2;

import android.app.Activity;

import java.util.LinkedHashMap;

import app.game.view2.TaskView;
import app.net.ApiClient;
import app.net.RequestCallback;

/**
 * 任务 Presenter：负责与任务相关的网络请求并通过 TaskView 将结果回传。
 */
public class TaskPresenter {
    /**
     * Used as the context for every request except loadShareInfo, which takes its own.
     */
    public Activity activity;
    public TaskView view;

    public TaskPresenter(Activity activity, TaskView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Requests walk data; a success goes to onWalkSuccess, not to the generic onSuccess.
     */
    public void loadWalkInfo(String userId, String userToken) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("user_id", userId);
        map.put("user_token", userToken);
        // The walk, list and share reads use get, while every task execution uses post.
        ApiClient.getInstance().get(activity, "https://api.minigames.example/v1/task/walk", map, false, new RequestCallback() {
            @Override
            public void GyonError(String msg, String extra, int httpCode) {
                if (view != null) view.onTaskError(msg, httpCode);
            }

            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onWalkSuccess(result);
            }
        });
    }

    /**
     * 执行任务，成功后将结果与 rewardInfo 一并回传给 view。
     *
     * @param userId      用户 id
     * @param userToken   用户 token
     * @param taskFlag    任务标识
     * @param taskType    任务类型
     * @param rewardInfo  传给 view 的奖励信息
     */
    public void executeTaskWithReward(String userId, String userToken, String taskFlag, int taskType, final String rewardInfo) {
        // rewardInfo is never sent; it is only captured by the callback and handed back to
        // onRewardGranted with the server result.
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("user_token", userToken);
        body.put("task_flag", taskFlag);
        // The int type is turned into text by concatenation, so type 3 is sent as "3".
        body.put("type", taskType + "");
        ApiClient.getInstance().post(activity, "https://api.minigames.example/v1/task/execute", body, false, new RequestCallback() {
            @Override
            public void GyonError(String errorMessage, String extra, int httpCode) {
                if (view != null) view.onExecuteFailed(errorMessage, httpCode);
            }

            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onRewardGranted(result, rewardInfo);
            }
        });
    }

    /**
     * 执行一个不带积分的简单任务调用。
     *
     * @param userId    用户 id
     * @param userToken 用户 token
     * @param taskFlag  任务标识
     * @param taskType  任务类型
     */
    public void executeTask(String userId, String userToken, String taskFlag, int taskType) {
        // Same request as executeTaskWithReward without the reward pass-through; success reaches
        // onExecuteSuccess with only the result.
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("user_token", userToken);
        body.put("task_flag", taskFlag);
        body.put("type", taskType + "");
        ApiClient.getInstance().post(activity, "https://api.minigames.example/v1/task/execute", body, false, new RequestCallback() {
            @Override
            public void GyonError(String errorMessage, String extra, int httpCode) {
                if (view != null) view.onExecuteFailed(errorMessage, httpCode);
            }

            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onExecuteSuccess(result);
            }
        });
    }

    /**
     * Requests the task list; its success is the one routed to the generic onSuccess callback.
     */
    public void loadTaskList(String userId, String userToken) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("user_id", userId);
        map.put("user_token", userToken);
        ApiClient.getInstance().get(activity, "https://api.minigames.example/v1/task/list", map, false, new RequestCallback() {
            @Override
            public void GyonError(String msg, String extra, int httpCode) {
                if (view != null) view.onTaskError(msg, httpCode);
            }

            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) view.onSuccess(result);
            }
        });

    }

    /**
     * Uses the context argument instead of the activity field for the request, so a caller can
     * pass a different Activity.
     */
    public void loadShareInfo(final Activity context, String userId, String userToken) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("user_id", userId);
        map.put("user_token", userToken);
        ApiClient.getInstance().get(context, "https://api.minigames.example/v1/task/share-info", map, false, new RequestCallback() {
            @Override
            public void GyonError(String errorMessage, String extra, int httpCode) {
                if (view != null) {
                    view.onTaskError(errorMessage, httpCode);
                }
            }

            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) {
                    view.onShareSuccess(result);
                }
            }
        });

    }

    /**
     * 执行带 score_token 的任务调用，成功后回传任务标识、类型与积分。
     */
    public void executeTaskWithScore(String userId, String userToken, String taskFlag, final int taskType, final int scoreCount, String scoreToken) {
        // Adds score_token to the execute body; scoreCount is not sent but, with taskFlag and
        // taskType, is passed back to onTaskExecuted so the view gets them alongside the result.
        LinkedHashMap<String, String> body = new LinkedHashMap<>();
        body.put("user_id", userId);
        body.put("user_token", userToken);
        body.put("task_flag", taskFlag);
        body.put("type", taskType + "");
        body.put("score_token", scoreToken);
        // Posts to the same execute endpoint as executeTask and executeTaskWithReward.
        ApiClient.getInstance().post(activity, "https://api.minigames.example/v1/task/execute", body, false, new RequestCallback() {
            @Override
            public void GyonError(String msg, String extra, int httpCode) {
                if (view != null) {
                    view.onExecuteFailed(msg, httpCode);
                }
            }

            @Override
            public void GyonSuccess(String result, String extra) {
                if (view != null) {
                    view.onTaskExecuted(result, taskFlag, taskType, scoreCount);
                }
            }
        });
    }
}
