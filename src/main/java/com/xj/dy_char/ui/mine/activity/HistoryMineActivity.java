/*
 * Shows records kept in the local greenDAO database in two lists: viewing-history rows of
 * BaseTextBean and collected rows of BaseTextCollectBean. initView attaches an adapter and an
 * empty view to each RecyclerView, then calls queryRecords, which reloads one table into its list
 * and refreshes both adapters. The clear button asks for confirmation, deletes every row of the
 * table chosen by recordType and reloads through queryRecords. Because recordType starts as
 * "history", initView reads only the history table, and the collect list shows its empty view. The
 * OfficeContract.View callbacks are implemented but do nothing.
 */
package com.xj.dy_char.ui.mine.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseTextBean;
import com.xj.dy_char.bean.BaseTextCollectBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.database.greenDao.db.DaoSession;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.adapter.HistoryCollectListAdapter;
import com.xj.dy_char.ui.main.adapter.HistoryListAdapter;
import com.xj.dy_char.ui.main.contract.OfficeContract;
import com.xj.dy_char.ui.main.model.OfficeModel;
import com.xj.dy_char.ui.main.presenter.OfficePresenter;
import com.xj.dy_char.utils.StatusBarUtil;
import com.xj.dy_char.widget.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：浏览记录</p>
 */
public class HistoryMineActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {
    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    @BindView(R.id.rv_sort_collect_right)
    RecyclerView rvSortCollectRight;
    private HistoryListAdapter mAdapter;
    private HistoryCollectListAdapter mAdapterCollect;
    private Context mContext;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mCollectLayoutManager;
    /**
     * The adapters are built on listRightCopy and listCollectRightCopy, so queryRecords must
     * refill these same list objects in place. Assigning new lists would leave the adapters
     * showing stale data.
     */
    List<BaseTextBean> listRight = new ArrayList<>();
    List<BaseTextBean> listRightCopy = new ArrayList<>();
    List<BaseTextCollectBean> listCollectRight = new ArrayList<>();
    List<BaseTextCollectBean> listCollectRightCopy = new ArrayList<>();
    /**
     * Either "history" or "collect". It decides which table clickClean empties and which list
     * queryRecords reloads.
     */
    private String recordType = "history";
    private Dialog dialogDelete;

    /**********************************************注册重写添加的方法**************************************************/
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_fragment_history_collect_clear)
    public void clickClean() {
        // Listeners go on the dialog's own cancel and confirm views after show. Confirm deletes
        // and reloads, while cancel only dismisses.
        Dialog dialogConfirm = DialogUtil.showMineChangeDelete(this);
        dialogConfirm.show();
        TextView cancel = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView confirm = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogConfirm != null) {
                    dialogConfirm.cancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other value of recordType deletes nothing, but the list is still reloaded.
                if (recordType.equals("history")) {
                    // deleteAll removes every row of the table at once, not just the rows
                    // currently listed.
                    DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
                    daoSession.getBaseTextBeanDao().deleteAll();
                } else if (recordType.equals("collect")) {
                    DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
                    daoSession.getBaseTextCollectBeanDao().deleteAll();
                }
                if (dialogConfirm != null) {
                    dialogConfirm.cancel();
                }
                // The table is read back after the delete, so the emptied list reaches the adapter
                // and its empty view appears.
                queryRecords(recordType);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        mContext = this;
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSortRight.setLayoutManager(mLinearLayoutManager);
        // Both adapters reuse the item_home_hot_video row layout but each gets its own data list.
        mAdapter = new HistoryListAdapter(R.layout.item_home_hot_video, listRightCopy, this);
        rvSortRight.setAdapter(mAdapter);

        mCollectLayoutManager = new LinearLayoutManager(mContext);
        rvSortCollectRight.setLayoutManager(mCollectLayoutManager);
        mAdapterCollect = new HistoryCollectListAdapter(R.layout.item_home_hot_video, listCollectRightCopy, this);
        rvSortCollectRight.setAdapter(mAdapterCollect);

        // Two empty views are inflated because a View can have only one parent. rvSortRight's
        // parent is passed for layout params only, with attachToRoot false.
        View noHistoryView = this.getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        View noCollectView = this.getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup) rvSortRight.getParent(), false);
        mAdapter.setEmptyView(noHistoryView);
        mAdapterCollect.setEmptyView(noCollectView);
        // Runs only after both adapters and empty views are in place, because queryRecords notifies
        // both adapters.
        queryRecords(recordType);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //根据不同类型 查询数据库对应数据
    public void queryRecords(String type) {
        // Only "history" loads the history table. Every other value, "collect" included, loads the
        // collected table, unlike clickClean, which needs an exact "collect".
        if (type.equals("history")) {
            listRight.clear();
            listRightCopy.clear();
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            // loadAll returns all rows of the table. An empty table leaves both lists empty, and
            // the adapter then shows the empty view set in initView.
            List<BaseTextBean> records = daoSession.loadAll(BaseTextBean.class);
            listRight.addAll(records);
            listRightCopy.addAll(listRight);
        } else {
            listCollectRight.clear();
            listCollectRightCopy.clear();
            DaoSession daoSession = ((MyApplication) getApplication()).getDaoSession();
            List<BaseTextCollectBean> records = daoSession.loadAll(BaseTextCollectBean.class);
            listCollectRight.addAll(records);
            listCollectRightCopy.addAll(listCollectRight);
        }
        // Both adapters are notified whichever table was reloaded, so the untouched one just
        // redraws its unchanged list.
        mAdapter.notifyDataSetChanged();
        mAdapterCollect.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Nothing is requested through the presenter on this screen, so these results are ignored.
     */
    @Override
    public void returnOfficeList(BaseWordListBean resultBean) {

    }

    @Override
    public void returnPhotoTextList(BaseDataListBean resultBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean resultBean) {

    }

    @Override
    public void returnMosaicVideoInfo(BaseDataListBean resultBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean resultBean) {

    }

    @Override
    public void returnOfficeBottomList(BaseDataListBean resultBean) {

    }
}
