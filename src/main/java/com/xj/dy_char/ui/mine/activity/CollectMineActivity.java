/*
 * Shows locally stored records in two lists: history rows of BaseTextBean and collected rows of
 * BaseTextCollectBean, each read from the greenDAO session held by MyApplication. initView sets up
 * both RecyclerViews with their adapters and empty layouts, then loads the kind named by
 * recordType. The clear button asks for confirmation in a dialog, deletes every row of that kind
 * and reloads. The OfficeContract presenter is linked, but none of its callbacks do anything here,
 * so all the content comes from the local database.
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

public class CollectMineActivity extends BaseActivity<OfficePresenter, OfficeModel>
        implements OfficeContract.View {

    @BindView(R.id.rv_sort_right)
    RecyclerView rvSortRight;
    private LinearLayoutManager mLinearLayoutManager;
    private HistoryListAdapter mAdapter;
    /**
     * Holds the history rows loaded by queryRecords. listRightCopy receives the same rows and is
     * the list handed to mAdapter.
     */
    List<BaseTextBean> listRight = new ArrayList();
    List<BaseTextBean> listRightCopy = new ArrayList();
    private Context mContext;
    @BindView(R.id.rv_sort_collect_right)
    RecyclerView rvSortCollectRight;

    /**
     * The same pair for collected rows, where listCollectRightCopy is the list handed to
     * mAdapterCollect.
     */
    List<BaseTextCollectBean> listCollectRight = new ArrayList();
    List<BaseTextCollectBean> listCollectRightCopy = new ArrayList();
    private LinearLayoutManager mCollectLayoutManager;
    private HistoryCollectListAdapter mAdapterCollect;

    /**
     * Asks for confirmation, then deletes every stored record of the kind named by recordType and
     * reloads that kind.
     */
    @OnClick({R.id.tv_fragment_history_collect_clear})
    public void clickClean() {
        Dialog dialogConfirm = DialogUtil.showMineChangeDelete(this);
        dialogConfirm.show();
        // The dialog layout must contain both ids, or the setOnClickListener calls below throw.
        TextView tvDialogMineChangeOutLoginCancel = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tvDialogMineChangeOutLoginConfirm = dialogConfirm.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
        tvDialogMineChangeOutLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogConfirm != null) {
                    dialogConfirm.cancel();
                }

            }
        });
        tvDialogMineChangeOutLoginConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清除本地历史或收藏记录
                if (recordType.equals("history")) {
                    // Only the table named by recordType is emptied. Any other value deletes
                    // nothing but still reloads.
                    MyApplication application = (MyApplication) getApplication();
                    DaoSession daoSession = application.getDaoSession();
                    daoSession.getBaseTextBeanDao().deleteAll();
                } else if (recordType.equals("collect")) {
                    MyApplication application = (MyApplication) getApplication();
                    DaoSession daoSession = application.getDaoSession();
                    daoSession.getBaseTextCollectBeanDao().deleteAll();
                }
                if (dialogConfirm != null) {
                    dialogConfirm.cancel();
                }
                // Reloading after the delete refills the shown list from the now empty table, so
                // the cleared state appears at once.
                queryRecords(recordType);
            }
        });
    }

    /**
     * Assigned only here, so in this class initView and the clear button always act on collected
     * records, and no code in this class fills the history list.
     */
    private String recordType = "collect";
    private Dialog dialogDelete;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        mContext = this;
        //历史列表
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvSortRight.setLayoutManager(mLinearLayoutManager);
        // queryRecords clears and refills listRightCopy in place, without creating a new list,
        // before notifying this adapter.
        mAdapter = new HistoryListAdapter(R.layout.item_home_hot_video, listRightCopy, this);
        rvSortRight.setAdapter(mAdapter);
        //收藏列表
        mCollectLayoutManager = new LinearLayoutManager(mContext);
        rvSortCollectRight.setLayoutManager(mCollectLayoutManager);
        mAdapterCollect = new HistoryCollectListAdapter(R.layout.item_home_hot_video, listCollectRightCopy, this);
        rvSortCollectRight.setAdapter(mAdapterCollect);
        //空数据提示布局
        View noHistoryView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white,
                (ViewGroup) rvSortRight.getParent(), false);
        View noCollectView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout_white, (ViewGroup)
                rvSortRight.getParent(), false);
        // Each adapter gets its own inflated empty view, because one Android view cannot have two
        // parents.
        mAdapter.setEmptyView(noHistoryView);
        mAdapterCollect.setEmptyView(noCollectView);
        // First load, for the kind in recordType.
        queryRecords(recordType);
    }

    @Override
    public void initPresenter() {
        // Links this activity and its model to the presenter, though no presenter request is made
        // in this class.
        mPresenter.setVM(this, mModel);
    }


    /**
     * The loading and error callbacks are empty because nothing here calls the presenter.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String error) {
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Empty because OfficeContract.View requires it and this screen uses none of its data. The
     * same holds for the return callbacks at the end of the class.
     */
    @Override
    public void returnMosaicVideoInfo(BaseDataListBean bean) {
    }

    /**
     * "history" reloads the history lists. Any other value, "collect" included, reloads the
     * collect lists. A null type throws here. Both adapters are notified either way.
     */
    public void queryRecords(String type) {
        if (type.equals("history")) {
            listRight.clear();
            listRightCopy.clear();
            MyApplication application = (MyApplication) getApplication();
            DaoSession daoSession = application.getDaoSession();
            // loadAll returns every stored row of the entity, and the copy list then receives the
            // same elements.
            List<BaseTextBean> records = daoSession.loadAll(BaseTextBean.class);
            listRight.addAll(records);
            listRightCopy.addAll(listRight);
        } else {
            listCollectRight.clear();
            listCollectRightCopy.clear();
            MyApplication application = (MyApplication) getApplication();
            DaoSession daoSession = application.getDaoSession();
            List<BaseTextCollectBean> records = daoSession.loadAll(BaseTextCollectBean.class);
            listCollectRight.addAll(records);
            listCollectRightCopy.addAll(listCollectRight);
        }
        mAdapter.notifyDataSetChanged();
        mAdapterCollect.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_mine;
    }

    @Override
    public void returnImageList(BaseWordListBean bean) {

    }

    @Override
    public void returnPhotoTextList(BaseDataListBean bean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeList(BaseWordListBean bean) {

    }

    @Override
    public void returnOfficeBottomList(BaseDataListBean bean) {

    }
}
