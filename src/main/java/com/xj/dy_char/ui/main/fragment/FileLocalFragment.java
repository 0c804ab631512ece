/*
 * Lists videos from the device's MediaStore and hands a tapped video's path back to the host
 * activity. loadingData queries on an IO thread and turns cursor rows into FileItems that point at
 * existing, non-empty, non-hidden files. On the main thread it swaps them into lists, which the
 * FileAdapter shows, and updateView then sorts and refreshes. Loading runs from initView and again
 * from each onStart, and both runs read mFileType and the column-name fields set in initView. Only
 * the "video" type emits results and reacts to taps.
 */
package com.xj.dy_char.ui.main.fragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.xj.dy_char.R;
import com.xj.dy_char.bean.FileItem;
import com.xj.dy_char.ui.main.adapter.FileAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FileLocalFragment extends BaseFragment {
    public static final String TAG = FileLocalFragment.class.getSimpleName();
    /**
     * These column names are filled in initView from MediaStore.MediaColumns and read by the
     * cursor mapping on the IO thread, so they must be set before loadingData runs.
     */
    public String displayNameColumn = "";
    public String dataColumn = "";
    public String sizeColumn = "";
    public String dateModifiedColumn = "";

    @BindView(R.id.rv_fragment_file)
    RecyclerView rvFile;
    /**
     * Backs the adapter. It is changed only in onNext and sorted in updateView, and both run on
     * the main thread.
     */
    public List<FileItem> lists = new ArrayList<>();
    private FileAdapter mAdapter;
    private String mFileType;
    private HashSet<String> pathSet = new HashSet<String>();
    private String durationColumn;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_file_local;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    protected void initView() {
        // Callers must supply a "type" argument. mFileType is dereferenced in the loader and in
        // the click handler.
        if (getArguments() != null) {
            mFileType = getArguments().getString("type");
        }

        initAdapter();
        // The column names are set before loadingData because the mapping reads them. initAdapter
        // runs after mFileType is read because the adapter and the click handler both take it.
        displayNameColumn = MediaStore.MediaColumns.DISPLAY_NAME;
        dataColumn = MediaStore.MediaColumns.DATA;
        sizeColumn = MediaStore.MediaColumns.SIZE;
        dateModifiedColumn = MediaStore.MediaColumns.DATE_MODIFIED;
        durationColumn = MediaStore.MediaColumns.DURATION;
        loadingData();

    }
    private void initAdapter() {
        rvFile.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets lists itself and mFileType; this notify shows an empty list until the
        // first load arrives.
        mAdapter = new FileAdapter(R.layout.item_file, lists, getActivity(), mFileType);
        rvFile.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the video type reacts to taps: the path goes back under the extra "file"
                // with result code 1009, and the host activity is finished.
                if(mFileType.equals("video")){
                    // hand the chosen video path back to the calling activity
                    Intent intent = new Intent();
                    intent.putExtra("file",lists.get(position).getPath());
                    getActivity().setResult(1009,intent);
                    getActivity().finish();
                }
            }
        });

    }

    public void loadingData() {

        // subscribeOn moves the query and the mapping to the IO pool; observeOn brings the result
        // back to the main thread for lists and the adapter.
        Observable.create(new ObservableOnSubscribe<Cursor>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Cursor> e) throws Exception {
                // Other types emit nothing and never complete, so for them the list stays empty.
                if(mFileType.equals("video")){
                    e.onNext(querySearchData());
                }
            }
        }).subscribeOn(Schedulers.io())//将生产事件的工作交给IO线程完成
                .map(new Function<Cursor, List<FileItem>>() {
                    // Walks the cursor and checks the files on the IO thread, into a list of its
                    // own: the adapter's lists is only changed on the main thread, in onNext.
                    @Override
                    public List<FileItem> apply(@NonNull Cursor cursor) throws Exception {
                        List<FileItem> found = new ArrayList<>();
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String filename = cursor.getString(cursor.getColumnIndex(displayNameColumn));
                                String path = cursor.getString(cursor.getColumnIndex(dataColumn));
                                long size = cursor.getLong(cursor.getColumnIndex(sizeColumn));
                                long modify = cursor.getLong(cursor.getColumnIndex(dateModifiedColumn));
                                int duration = cursor.getInt(cursor.getColumnIndex(durationColumn));
                                if (filename == null) {
                                    // Falls back to the text after the last slash:
                                    // "/sdcard/Movies/a.mp4" gives "a.mp4". A path with no slash
                                    // gives lastIndexOf -1 and start 0, so the whole path is used.
                                    filename = path.substring(path.lastIndexOf("/") + 1, path.length());
                                }
                                // skip missing, empty and hidden files
                                if (scannerFile(path) && !filename.startsWith(".")) {
                                    FileItem fileItem = new FileItem();
                                    // A second fallback for an empty display name, using the same
                                    // after-last-slash rule.
                                    if (!TextUtils.isEmpty(filename)) {
                                        fileItem.setName(filename);
                                    } else {
                                        fileItem.setName(path.substring(path.lastIndexOf("/") + 1, path.length()));
                                    }
                                    fileItem.setFile(true);
                                    fileItem.setPath(path);
                                    fileItem.setFileSize(size);
                                    // date_modified is stored in seconds; multiplying by 1000
                                    // gives milliseconds, so 1700 becomes 1700000.
                                    fileItem.setLastModifyTime(modify * 1000);
                                    fileItem.setDuration(duration);
                                    fileItem.setData(true);
                                    if (pathSet.contains(fileItem.getPath())) {
                                        fileItem.setChecked(true);
                                    }
                                    found.add(fileItem);
                                }
                            }
                            // The cursor is closed only after every row is read, on the same IO
                            // thread that ran the query.
                            cursor.close();
                        }
                        return found;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FileItem>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<FileItem> fileItems) {
                // For "video" the old items are cleared first, so the loads from initView and
                // onStart do not add up; whichever result arrives last replaces the list.
                if (!mFileType.equals("all")) {
                    lists.clear();
                }
                lists.addAll(fileItems);
                updateView(lists);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // updateView skips a null list, so an error leaves the current rows as they were.
                updateView(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected void updateView(List<FileItem> fileItems) {
        // fileItems is lists itself, so sorting lists orders the emitted result using FileItem's
        // natural ordering. An empty result skips the notify.
        if (fileItems != null && fileItems.size() > 0) {
            Collections.sort(lists);
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns true only for files that exist and have a length above zero. It runs on IO threads,
     * two loads at once at the start, so each call has its own File.
     */
    public boolean scannerFile(String path) {
        File file = new File(path);
        if (file.exists() && file.length() > 0) {
            return true;
        }
        return false;
    }

    protected Cursor querySearchData() {
        // getActivity() must be non-null here, because this query runs inside the IO subscription.
        ContentResolver mContentResolver = getActivity().getContentResolver();
        String[] projection = {displayNameColumn, dataColumn, sizeColumn, dateModifiedColumn};
        String[] queryMimeTypes = {"video/quicktime", "video/mp4", "application/vnd.rn-realmedia", "aapplication/vnd.rn-realmedia",
                "video/x-ms-wmv", "video/x-msvideo", "video/3gpp", "video/x-matroska"};

        // A null projection returns all columns, which the mapping's getColumnIndex lookups need,
        // including duration. The date_modified order is later replaced by updateView's sort;
        // because Collections.sort is stable, items that compare equal keep this newest-first
        // order.
        return mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                "date_modified desc ");
    }

    protected Cursor querySearchAudioData() {
        ContentResolver mContentResolver = getActivity().getContentResolver();

        return mContentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                null, null,
                "date_modified desc ");
    }

    protected Cursor querySearchImageData() {
        ContentResolver mContentResolver = getActivity().getContentResolver();

        return mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                null, null,
                "date_modified desc ");
    }
    protected ArrayList<Cursor> querySearchAllData() {
        ArrayList<Cursor> mArrayList = new ArrayList<>();

        Cursor videoCursor = querySearchData();
        Cursor audioCursor = querySearchAudioData();

        mArrayList.add(videoCursor);
        mArrayList.add(audioCursor);

        return mArrayList;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Loads again each time the fragment starts, so the list reflects the media store as it is
        // on return.
        loadingData();
    }
}
