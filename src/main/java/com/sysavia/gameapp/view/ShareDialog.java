/*
 * Shows a share sheet in which a grid lists the items of a ShareInfo and four channel buttons pass
 * the chosen item to a ShareDialogListener. setData copies the items into shareLists, binds them
 * to shareAdapter in a five-column grid and preselects the first one. Tapping a grid cell replaces
 * listBean and moves the adapter's highlight. Each channel button hands listBean and mShareInfo to
 * the matching listener method, or shows a short toast when there is no listener or no selection.
 * setData uses mRecyclerView from findView and shareAdapter from initData, so both must have run
 * before it.
 */
package com.sysavia.gameapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavia.gameapp.R;
import com.sysavia.gameapp.modle.ShareInfo;
import com.sysavia.gameapp.modle.ShareInfoBaen;

import ads.ToastUtil;
import app.adapter.ShareAdapter;
import app.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog implements View.OnClickListener{

    public TextView mTvBtnCancel;
    public LinearLayout mllBtnShareWx;
    public LinearLayout mllBtnShareWxP;
    public LinearLayout mllBtnShareQQ;
    public LinearLayout mllBtnShareQQZ;
    public RecyclerView mRecyclerView;
    public ShareDialogListener mShareDialogListener;
    public ShareInfo mShareInfo;
    public List<ShareInfoBaen> shareLists=new ArrayList<>();
    public ShareAdapter shareAdapter;
    /**
     * The item to share. It stays null until setData finds a non-empty list or a grid cell is
     * tapped, and every channel button refuses to share while it is null.
     */
    public ShareInfoBaen listBean;
    public ShareDialog(@NonNull Context context) {
        // Passes the CustomDialog2 style to the base dialog, unlike SignDialog and VideoDialog,
        // which use the one-argument base constructor.
        super(context, R.style.CustomDialog2);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void findView(View view) {

        // An ACTION_UP whose y lies above the top edge of llShare dismisses the dialog. Returning
        // true consumes every touch on the root view.
        view.setOnTouchListener((v, event) -> {
            int shareTop = v.findViewById(R.id.llShare).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < shareTop){
                    dismiss();
                }
            }
            return true;
        });

        mTvBtnCancel =view.findViewById(R.id.tvBtnCancel);
        mllBtnShareWx = view.findViewById(R.id.llBtnShareWx);
        mllBtnShareWxP = view.findViewById(R.id.llBtnShareWxP);
        mllBtnShareQQ = view.findViewById(R.id.llBtnShareQQ);
        mllBtnShareQQZ = view.findViewById(R.id.llBtnShareQQZ);

        mRecyclerView=view.findViewById(R.id.rlv_list);
    }

    @Override
    public void initData() {

        // The adapter is created here without data; its items arrive later through setData.
        shareAdapter=new ShareAdapter(R.layout.recyclerview_share_item);


    }

    @Override
    public void setListener() {
        mTvBtnCancel.setOnClickListener(this);
        mllBtnShareWx.setOnClickListener(this);
        mllBtnShareWxP.setOnClickListener(this);
        mllBtnShareQQ.setOnClickListener(this);
        mllBtnShareQQZ.setOnClickListener(this);
        // Because of this check, the item listener is attached only if initData has already built
        // the adapter.
        if (shareAdapter!=null){
            shareAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Records the tapped item as the one to share; the highlight update below runs
                // even when the list is empty.
                if (shareLists!=null&&shareLists.size()>0){
                    listBean = shareLists.get(position);
                }
                shareAdapter.setSelectedPosition(position);
                shareAdapter.notifyDataSetChanged();
            });
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_custom_2;
    }

    @Override
    public void onClick(View view) {
        // All four channel cases follow one rule: the listener gets the current selection plus the
        // whole ShareInfo, and a missing listener or selection gives the same short toast instead.
        switch (view.getId()) {
            case R.id.tvBtnCancel:
                dismiss();
                break;
            case R.id.llBtnShareWx://微信
                if (mShareDialogListener!=null&&listBean!=null){
                    mShareDialogListener.sharewx(listBean,mShareInfo);
                }else {
                    ToastUtil.showShort(mContext, "暂时无法分享");
                }

                break;
            case R.id.llBtnShareWxP://朋友圈
                if (mShareDialogListener!=null&&listBean!=null){
                    mShareDialogListener.sharewxp(listBean,mShareInfo);
                }else {
                    ToastUtil.showShort(mContext, "暂时无法分享");
                }

                break;
            case  R.id.llBtnShareQQ://qq
                if (mShareDialogListener!=null&&listBean!=null){
                    mShareDialogListener.shareqq(listBean,mShareInfo);
                }else {
                    ToastUtil.showShort(mContext, "暂时无法分享");
                }


                break;
            case R.id.llBtnShareQQZ://qq空间
                if (mShareDialogListener!=null&&listBean!=null){
                    mShareDialogListener.shareqqz(listBean,mShareInfo);
                }else {
                    ToastUtil.showShort(mContext, "暂时无法分享");
                }
                break;
        }
    }
    public void setShareDialogListener(ShareDialogListener listener) {
        mShareDialogListener = listener;
    }
    public interface ShareDialogListener{
        void sharewx(ShareInfoBaen listBean, ShareInfo mShareInfo);
        void sharewxp(ShareInfoBaen listBean,ShareInfo mShareInfo);
        void shareqq(ShareInfoBaen listBean,ShareInfo mShareInfo);
        void shareqqz(ShareInfoBaen listBean,ShareInfo mShareInfo);
    }

    public void setData(ShareInfo shareInfo) {
        mShareInfo=shareInfo;
        // Clearing first makes repeated calls replace the items rather than add to them.
        // shareLists is the same list the adapter and the item-click handler read.
        shareLists.clear();
        shareLists.addAll(shareInfo.getList());
        shareAdapter.setNewData(shareLists);
        // A new five-column GridLayoutManager is installed on every call, so item i lands in row
        // i/5, column i%5; for example the seventh item (index 6) sits in row 1, column 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,5));
        mRecyclerView.setAdapter(shareAdapter);
        // Preselects the first item so a channel button works without a tap; with an empty list,
        // listBean keeps its previous value.
        if (shareInfo.getList().size()>0){
            listBean= shareInfo.getList().get(0);
        }
    }
}
