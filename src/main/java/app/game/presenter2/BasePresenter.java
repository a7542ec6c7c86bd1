/*
 * Stores the Activity given to its constructor in a public field; nothing else is kept.
 */
package app.game.presenter2;

import android.app.Activity;

import app.game.view2.BaseView;

public class BasePresenter {
    public Activity activity;
    public BasePresenter(Activity activity, BaseView view){

        this.activity = activity;
    }
}
