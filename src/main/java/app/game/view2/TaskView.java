/*
 * Callbacks TaskPresenter uses to return task results: reads fail via onTaskError, executions via
 * onExecuteFailed, and each success has its own method.
 */
package app.game.view2;

public interface TaskView {
    void onSuccess(String result);
    void onTaskError(String errMsg, int code);

    void onExecuteSuccess(String result);
    void onExecuteFailed(String errMsg, int code);

    void onTaskExecuted(String result, String taskFlag, int taskType, int score);

    void onWalkSuccess(String result);

    void onRewardGranted(String result, String rewardInfo);


    void onShareSuccess(String result);
}
