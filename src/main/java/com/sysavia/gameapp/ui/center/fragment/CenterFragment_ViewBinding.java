/*
 * Connects CenterFragment's public view fields to the inflated layout. The constructor looks up
 * each of the seventeen views by id under source and assigns it to target, and unbind sets those
 * same seventeen fields back to null. After unbind the binding refuses a second call.
 */
package com.sysavia.gameapp.ui.center.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavia.gameapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, and that marks the bindings as cleared.
     */
    public CenterFragment target;

    public CenterFragment_ViewBinding(CenterFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing under source or the
        // view is not of the given class. The quoted field name goes into that error message.
        target.mRelName = Utils.findRequiredViewAsType(source, R.id.mRelName, "field 'mRelName'", RelativeLayout.class);
        target.mRelAbout = Utils.findRequiredViewAsType(source, R.id.mRelAbout, "field 'mRelAbout'", RelativeLayout.class);
        target.mllCollection = Utils.findRequiredViewAsType(source, R.id.mllCollection, "field 'mllCollection'", RelativeLayout.class);
        target.mllRecently = Utils.findRequiredViewAsType(source, R.id.mllRecently, "field 'mllRecently'", RelativeLayout.class);
        target.mllPlayGame = Utils.findRequiredViewAsType(source, R.id.mllPlayGame, "field 'mllPlayGame'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
        target.mRCImageView = Utils.findRequiredViewAsType(source, R.id.mRCImageView, "field 'mRCImageView'", CircleImageView.class);
        target.mRelClear = Utils.findRequiredViewAsType(source, R.id.mRelClear, "field 'mRelClear'", RelativeLayout.class);
        target.mRelAccountSecurity = Utils.findRequiredViewAsType(source, R.id.mRelAccountSecurity, "field 'mRelAccountSecurity'", RelativeLayout.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.mTvUserName, "field 'mTvUserName'", TextView.class);
        target.mTvUserId = Utils.findRequiredViewAsType(source, R.id.mTvUserId, "field 'mTvUserId'", TextView.class);
        target.mTvscore = Utils.findRequiredViewAsType(source, R.id.mTvscore, "field 'mTvscore'", TextView.class);
        target.mTvcny = Utils.findRequiredViewAsType(source, R.id.mTvcny, "field 'mTvcny'", TextView.class);
        // The only field whose name differs from its id: express_container is assigned to
        // mExpressContainer.
        target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", RelativeLayout.class);
        target.mRelUserNameView = Utils.findRequiredViewAsType(source, R.id.mRelUserNameView, "field 'mRelUserNameView'", RelativeLayout.class);
        target.mllWallet = Utils.findRequiredViewAsType(source, R.id.mllWallet, "field 'mllWallet'", LinearLayout.class);
        target.mllGold = Utils.findRequiredViewAsType(source, R.id.mllGold, "field 'mllGold'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CenterFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the fragment reachable while its fields are cleared below.
        this.target = null;

        target.mRelName = null;
        target.mRelAbout = null;
        target.mllCollection = null;
        target.mllRecently = null;
        target.mllPlayGame = null;
        target.mTvTime = null;
        target.mRCImageView = null;
        target.mRelClear = null;
        target.mRelAccountSecurity = null;
        target.mTvUserName = null;
        target.mTvUserId = null;
        target.mTvscore = null;
        target.mTvcny = null;
        target.mExpressContainer = null;
        target.mRelUserNameView = null;
        target.mllWallet = null;
        target.mllGold = null;
    }
}
