/*
 * Checks text against server-side forbidden-word lists, taking the text from the edit box, from
 * gallery images read by Baidu OCR, or from an MP4 video whose audio FFmpeg extracts to MP3 and an
 * HTTP endpoint transcribes. Typed or OCR text goes to the presenter through getOfficeBottomList.
 * returnOfficeBottomList then keeps the highlighted HTML in resultString and splits the returned
 * words into per-category lists, which the three toggle flags filter for the count and for pinyin
 * replacement. Most actions first test MyApplication.access_token for emptiness and send the user
 * to login, and several also send non-VIP users to recharge when VIP is switched on. onCreate
 * starts the OCR token and TakePhoto, and onDestroy releases the OCR instance.
 */
package com.xj.dy_char.ui.main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.blankj.utilcode.util.ToastUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.mobile.ffmpeg.util.FFmpegAsyncUtils;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import com.xj.dy_char.R;
import com.xj.dy_char.api.Api;
import com.xj.dy_char.bean.BaseDataListBean;
import com.xj.dy_char.bean.BaseWordListBean;
import com.xj.dy_char.global.MyApplication;
import com.xj.dy_char.ui.main.activity.DeMosaicActivity;
import com.xj.dy_char.ui.main.activity.QuestionActivity;
import com.xj.dy_char.ui.main.activity.SwitchLocalFileActivity;
import com.xj.dy_char.ui.main.contract.OfficeContract;
import com.xj.dy_char.ui.main.model.OfficeModel;
import com.xj.dy_char.ui.main.presenter.OfficePresenter;
import com.xj.dy_char.ui.mine.activity.LoginActivity;
import com.xj.dy_char.ui.mine.activity.RechargeVipActivity;
import com.xj.dy_char.ui.ocr.OCRManager;
import com.xj.dy_char.utils.FileUtils;
import com.xj.dy_char.utils.GsonUtil;
import com.xj.dy_char.utils.MyUtils;
import com.xj.dy_char.utils.PreferenceUtils;
import com.xj.dy_char.widget.DialogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment<OfficePresenter, OfficeModel>
        implements OfficeContract.View, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * Views are looked up by these fragment_home ids through ButterKnife annotations; each field
     * below names the widget it is bound to.
     */
    @BindView(R.id.iv_fragment_check_char_one)
    ImageView ivCheckOne;
    @BindView(R.id.iv_fragment_check_char_two)
    ImageView ivCheckTwo;
    @BindView(R.id.iv_fragment_check_char_three)
    ImageView ivCheckThree;
    @BindView(R.id.ll_fragment_check_char_one)
    LinearLayout llCheckOne;
    @BindView(R.id.ll_fragment_check_char_two)
    LinearLayout llCheckTwo;
    @BindView(R.id.ll_fragment_check_char_three)
    LinearLayout llCheckThree;
    @BindView(R.id.tv_fragment_check_char_one)
    TextView tvCheckOne;
    @BindView(R.id.tv_fragment_check_char_two)
    TextView tvCheckTwo;
    @BindView(R.id.tv_fragment_check_char_three)
    TextView tvCheckThree;
    @BindView(R.id.tv_activity_home_check_result)
    TextView tvResult;
    @BindView(R.id.tv_fragment_check_char_count)
    TextView tvCheckCount;
    @BindView(R.id.tv_fragment_all_char_count)
    TextView tvAllCount;
    @BindView(R.id.et_activity_home_check)
    EditText etCheck;
    @BindView(R.id.et_activity_home_video_result)
    EditText etVideoCheck;
    @BindView(R.id.ll_fragment_home_switch_type)
    LinearLayout llSwitchType;
    @BindView(R.id.tv_fragment_replace_pinyin)
    TextView tvPinyin;
    @BindView(R.id.ll_home_fragment_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_home_fragment_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_home_fragment_char)
    LinearLayout llChar;
    @BindView(R.id.tv_fragment_home_tab_char)
    TextView tvTabChar;
    @BindView(R.id.tv_fragment_home_tab_photo)
    TextView tvTabPhoto;
    @BindView(R.id.tv_fragment_home_tab_video)
    TextView tvTabVideo;
    @BindView(R.id.tv_fragment_home_tip)
    TextView tvTips;

    /**
     * Category toggles, all true at start, meaning every category is included. The click handlers
     * flip them. returnOfficeBottomList reads them to choose which count to show, and clickReplace
     * reads them to choose which words to spell out. A change only affects the next result or the
     * next replacement; the count already shown is not recomputed.
     */
    private boolean checkOne = true, checkTwo = true, checkThree = true;

    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * onActivityResult matches this code to the SwitchLocalFileActivity result and hands every
     * other result to TakePhoto.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;


    /**
     * Words of categories at index 0, 1 and 2 of the last result. typeAllList holds the words of
     * every category, including any beyond index 2. returnOfficeBottomList clears and refills all
     * four.
     */
    private ArrayList<String> typeOneList = new ArrayList<>();
    private ArrayList<String> typeTwoList = new ArrayList<>();
    private ArrayList<String> typeThreeList = new ArrayList<>();
    private ArrayList<String> typeAllList = new ArrayList<>();

    /**
     * Scratch list of the words to spell out, rebuilt on each clickReplace.
     */
    private ArrayList<String> typePinyin = new ArrayList<>();


    /**
     * Highlighted HTML from the last check, empty until a result arrives. Both the eye button and
     * pinyin mode render it, and the copy button copies this string as stored rather than the
     * displayed text.
     */
    private String resultString = "";
    /**
     * Path returned by the file chooser. The audio path is derived from it by replacing ".mp4"
     * with ".mp3".
     */
    private String videoPath;
    /**
     * Copy of resultString with the selected words turned into pinyin; rebuilt each time pinyin
     * mode is entered.
     */
    private String resultStringPinyin;

    /**
     * getFileText builds and sends the upload only while this is true.
     */
    private boolean isEnter = true;

    /**
     * Total number of forbidden words in the last result, counted across every category.
     */
    private int countCheck;
    /**
     * Progress dialog opened by doExtract. It is cancelled on each early return, on FFmpeg failure
     * or cancel, and when the upload fails or gets any response.
     */
    private Dialog dialogProgress;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter before any mPresenter request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Requests the "wenzhang" word book as soon as the views exist; onStart and
        // onHiddenChanged repeat the request.
        refresh();

        tvResult.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Lets the result text scroll inside a scrolling parent. Each touch stops the parent from
        // taking the gesture, and ACTION_UP gives control back. Masking with ACTION_MASK drops the
        // pointer-index bits. Returning false leaves the event to the TextView's scrolling
        // movement method.
        tvResult.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The OCR token is requested here so that it is ready before recGeneralPickMore calls
        // recognizeGeneral. TakePhoto restores its own state from the same bundle.
        initAccessToken();
        getTakePhoto().onCreate(savedInstanceState);
    }

    /**
     * 关闭释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the OCR instance obtained in onCreate.
        OCR.getInstance(getActivity()).release();
    }

    @OnClick(R.id.ll_fragment_check_char_one)
    public void clickCheckOne() {
        // Gray background with white text marks the category as excluded; white background with
        // blue text marks it as included.
        if (checkOne) {
            llCheckOne.setBackgroundResource(R.drawable.bg_export_gray_5);
            tvCheckOne.setTextColor(Color.parseColor("#ffffff"));
            ivCheckOne.setImageResource(R.drawable.icon_home_normal);
            checkOne = false;
        } else {
            llCheckOne.setBackgroundResource(R.drawable.bg_export_white_5);
            tvCheckOne.setTextColor(Color.parseColor("#377FFC"));
            ivCheckOne.setImageResource(R.drawable.icon_home_one_press);
            checkOne = true;
        }
    }

    @OnClick(R.id.tv_home_fragment_mosaic)
    public void clickMosaic() {
        startActivity(new Intent(getActivity(), DeMosaicActivity.class));
    }

    @OnClick(R.id.ll_fragment_check_char_two)
    public void clickCheckTwo() {

        // Same toggle as clickCheckOne, applied to the second category.
        if (checkTwo) {
            llCheckTwo.setBackgroundResource(R.drawable.bg_export_gray_5);
            tvCheckTwo.setTextColor(Color.parseColor("#ffffff"));
            ivCheckTwo.setImageResource(R.drawable.icon_home_normal);
            checkTwo = false;
        } else {
            checkTwo = true;
            llCheckTwo.setBackgroundResource(R.drawable.bg_export_white_5);
            tvCheckTwo.setTextColor(Color.parseColor("#377FFC"));
            ivCheckTwo.setImageResource(R.drawable.icon_home_two_press);
        }
    }

    @OnClick(R.id.ll_fragment_check_char_three)
    public void clickCheckThree() {
        // Same toggle, applied to the third category.
        if (checkThree) {
            llCheckThree.setBackgroundResource(R.drawable.bg_export_gray_5);
            tvCheckThree.setTextColor(Color.parseColor("#ffffff"));
            ivCheckThree.setImageResource(R.drawable.icon_home_normal);
            checkThree = false;
        } else {
            llCheckThree.setBackgroundResource(R.drawable.bg_export_white_5);
            tvCheckThree.setTextColor(Color.parseColor("#377FFC"));
            ivCheckThree.setImageResource(R.drawable.icon_home_three_press);
            checkThree = true;
        }
    }


    @OnClick(R.id.ll_fragment_home_up_photo)
    public void clickUpPhoto() {
        // When storage read permission is missing, the code asks for it (code 1000) and returns.
        // The picker does not open after the grant, so the user has to tap again.
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                getTakePhoto().onPickFromGallery();
            } else {
                getTakePhoto().onPickFromGallery();
            }
        }

    }

    public TakePhoto getTakePhoto() {
        // Created lazily and kept. TakePhotoInvocationHandler wraps TakePhotoImpl so that picking
        // calls pass through invoke() for a permission check first.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Lazily created picker; always reach it through getTakePhoto() so that it exists.
     */
    private TakePhoto takePhoto;
    /**
     * Set only by invoke() when a permission check is still waiting; onRequestPermissionsResult
     * hands it back to PermissionManager so the call can resume.
     */
    private InvokeParam invokeParam;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a TakePhoto permission type so that PermissionManager can
        // continue or report the stored call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    /**
     * 识别图片的方法
     */
    private void recognizeImages(ArrayList<TImage> list) {
        // One OCR call per picked image. Each call clears etCheck when it starts, and each result
        // appends to it and starts its own check. With several images, a check therefore runs for
        // each result on the text gathered up to that point.
        for (int i = 0; i < list.size(); i++) {
            recGeneralPickMore(list.get(i).getOriginalPath());
        }
    }

    @OnClick(R.id.ll_fragment_home_up_photo_ocr)
    public void clickPhotoOcr() {
        // Same login and permission flow as clickUpPhoto, ending in the gallery picker.
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
                    return;
                }
                getTakePhoto().onPickFromGallery();
            } else {
                getTakePhoto().onPickFromGallery();
            }
        }

    }

    /**
     * 获取裁剪参数
     */
    private CropOptions getCropOptions() {
        // Crop settings: 800 by 1200 pixel output using TakePhoto's own cropper.
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setOutputX(800).setOutputY(1200);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        // All picked images go to OCR; takeFail and takeCancel do nothing.
        recognizeImages(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // On WAIT, the call is stored so that the permission result can resume it; any other type
        // is returned as is.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @OnClick(R.id.ll_fragment_home_question)
    public void clickQuestion() {
        // Questions open only for a logged-in user.
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));

        } else {
            startActivity(new Intent(getActivity(), QuestionActivity.class));

        }
    }

    @OnClick(R.id.tv_home_fragment_cancel)
    public void clickClear() {
        // Clears only the visible input, result and counts. resultString and the word lists stay,
        // so a later copy or eye tap still uses the previous result.
        etCheck.setText("");
        tvResult.setText("");
        tvAllCount.setText("0");
        tvCheckCount.setText("0");
    }


    @OnClick(R.id.tv_home_fragment_start_replace)
    public void clickStartCheck() {

        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The trim is used only for the emptiness test. The untrimmed text is sent and
            // measured, so "  ab " gives a total count of 5.
            if (etCheck.getText().toString().trim().equals("")) {
                ToastUtils.showShort("检测文本不能为空");
            } else {
                // Request for the forbidden-word check: the app code, the session token, and the
                // text under the "forbidden" key.
                HashMap<String, Object> map = new HashMap<>();
                map.put("appCode", "Douyin_jiance");
                map.put("app_sso_token", MyApplication.access_token);
                map.put("forbidden", etCheck.getText().toString());
                mPresenter.getOfficeBottomList(map);
                // The plain text is shown at once and scrolled to the top. The highlighted version
                // appears only through the eye button or pinyin mode, once the result arrives.
                tvResult.setText(etCheck.getText().toString());
                tvResult.setScrollY(0);
                // The count is length() of the String, so it counts UTF-16 units, not user-visible
                // characters.
                tvAllCount.setText(etCheck.getText().toString().length() + "");
            }

        }
    }

    @OnClick(R.id.tv_fragment_home_copy_result)
    public void clickCopyResult() {
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // The recharge page is shown only when VIP is switched on and the user is not VIP; if
            // VIP is off, everyone may copy.
            if (MyApplication.getOpenVip() && !MyApplication.getVip()) {
                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
            } else {
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("lable", resultString);
                //添加ClipData对象到剪切板中
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getActivity(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        }


    }

    @OnClick(R.id.tv_fragment_home_copy_result_video)
    public void clickCopyVideoResult() {
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (MyApplication.getOpenVip() && !MyApplication.getVip()) {
                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
            } else {
                // Copies the transcribed video text as it stands in the edit box, including any
                // edits the user made.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                ClipData clipData = ClipData.newPlainText("lable", etVideoCheck.getText().toString());
                //添加ClipData对象到剪切板中
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getActivity(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /*** 文件选择途径*/
    @OnClick(R.id.ll_fragment_home_choose_file)
    public void clickChooseFile() {
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // Same VIP gate as copying. Write permission is requested with code 1, and the chooser
            // opens only on a later tap once permission is granted.
            if (MyApplication.getOpenVip() && !MyApplication.getVip()) {
                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
            } else {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    startActivityForResult(new Intent(getActivity(), SwitchLocalFileActivity.class), CHOOSE_REQUEST_CODE);
                }
            }

        }

    }

    @OnClick(R.id.tv_fragment_home_eye_result)
    public void clickVisibleResult() {
        // The first use on this device, tracked by the "fisrt_code" preference, shows the
        // highlight without login or VIP and then sets the flag. Later uses need a login, and then
        // VIP, or VIP switched off. For example, a logged-in non-VIP user with VIP switched on is
        // sent to recharge.
        if (!PreferenceUtils.getBoolean(getActivity(), "fisrt_code", false)) {
            ToastUtils.showShort("违禁词已高亮标出!~");
            // From API 24 the legacy HTML mode is passed explicitly; older releases use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvResult.setText(Html.fromHtml(resultString, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvResult.setText(Html.fromHtml(resultString));
            }
            PreferenceUtils.putBoolean(getActivity(), "fisrt_code", true);
        } else {
            if (!MyApplication.access_token.equals("")) {
                if (MyApplication.getVip()) {
                    ToastUtils.showShort("违禁词已高亮标出!~");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvResult.setText(Html.fromHtml(resultString, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvResult.setText(Html.fromHtml(resultString));
                    }
                } else {
                    if (!MyApplication.access_token.equals("")) {

                        if (!MyApplication.getOpenVip()) {
                            ToastUtils.showShort("违禁词已高亮标出!~");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvResult.setText(Html.fromHtml(resultString, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvResult.setText(Html.fromHtml(resultString));
                            }
                        } else if (!MyApplication.getVip()) {
                            startActivity(new Intent(getActivity(), RechargeVipActivity.class));
                        }

                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }

        }

    }


    @OnClick(R.id.tv_fragment_home_pinyin_replace)
    public void clickReplace() {
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            if (MyApplication.getOpenVip() && !MyApplication.getVip()) {
                startActivity(new Intent(getActivity(), RechargeVipActivity.class));
            } else {
                typePinyin.clear();
                // Picks the word lists that match the toggles. When all three are on, typeAllList
                // is used, and it also covers any categories past the third. When all are off, the
                // list stays empty and only the label changes.
                if (checkOne && checkTwo && checkThree) {
                    typePinyin.addAll(typeAllList);
                } else if (checkOne && checkTwo) {
                    typePinyin.addAll(typeOneList);
                    typePinyin.addAll(typeTwoList);
                } else if (checkOne && checkThree) {
                    typePinyin.addAll(typeOneList);
                    typePinyin.addAll(typeThreeList);
                } else if (checkTwo && checkThree) {
                    typePinyin.addAll(typeTwoList);
                    typePinyin.addAll(typeThreeList);
                } else if (checkOne) {
                    typePinyin.addAll(typeOneList);
                } else if (checkTwo) {
                    typePinyin.addAll(typeTwoList);
                } else if (checkThree) {
                    typePinyin.addAll(typeThreeList);
                }

                // The label text doubles as the mode: "替换成拼音" means words are currently shown, so
                // this branch switches to pinyin and flips the label first.
                if (tvPinyin.getText().equals("替换成拼音")) {
                    tvPinyin.setText("替换为文字");
                    resultStringPinyin = resultString;
                    for (int i = 0; i < typePinyin.size(); i++) {
                        // Each character above 128 becomes the first lowercase, toneless reading
                        // from pinyin4j, so "A中" becomes "Azhong". A character with no reading
                        // throws inside the try and is dropped from the spelled word. ASCII
                        // characters are kept.
                        char[] newChar = typePinyin.get(i).toCharArray();  //转为单个字符
                        StringBuffer stringBuffer = new StringBuffer();
                        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
                        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
                        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                        for (int j = 0; j < newChar.length; j++) {
                            if (newChar[j] > 128) {
                                try {
                                    stringBuffer.append(PinyinHelper.toHanyuPinyinStringArray(newChar[j], defaultFormat)[0]);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                stringBuffer.append(newChar[j]);
                            }
                        }
                        // Replaces every occurrence in the current working copy. Words are handled
                        // in list order, so later words search text that earlier replacements have
                        // already changed.
                        resultStringPinyin = resultStringPinyin.replace(typePinyin.get(i), stringBuffer.toString());
                        // Sets the raw string, then parses it back as HTML so the highlight tags
                        // render and are not shown as text.
                        tvResult.setText(resultStringPinyin);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            tvResult.setText(Html.fromHtml(tvResult.getText().toString(), Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            tvResult.setText(Html.fromHtml(tvResult.getText().toString()));
                        }
                    }
                } else {
                    // Back to words: the label flips and the original highlighted HTML is shown
                    // again.
                    tvPinyin.setText("替换成拼音");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvResult.setText(Html.fromHtml(resultString, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvResult.setText(Html.fromHtml(resultString));
                    }
                }
            }

        }

    }

    private void refresh() {
        //抖音词库
        HashMap<String, Object> hashMap = new HashMap<>();
        // Request for the word book abbreviated "wenzhang", sent with the current session token;
        // when logged out, the token is the empty string.
        hashMap.put("appCode", "Douyin_jiance");
        hashMap.put("app_sso_token", MyApplication.access_token);
        hashMap.put("bookAbbreviation", "wenzhang");
        mPresenter.getOfficeList(hashMap);
    }

    private void initAccessToken() {
        // The callback only reads the token and drops it, and errors are only printed, so nothing
        // here waits for or checks the outcome before OCR is used.
        OCR.getInstance(getActivity())
                .initAccessToken(new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken accessToken) {
                        accessToken.getAccessToken();
                    }

                    @Override
                    public void onError(OCRError error) {
                        error.printStackTrace();
                    }
                }, getActivity().getApplicationContext());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser result with null data falls to the else branch and is handed to TakePhoto. A
        // null path throws inside the try and shows the path toast. The ".mp4" test is
        // case-sensitive, so "clip.MP4" is rejected.
        if (requestCode == CHOOSE_REQUEST_CODE && data != null) {
            try {
                videoPath = data.getStringExtra("file");
                if (videoPath.contains(".mp4")) {
                    doExtract();
                } else {
                    ToastUitl.showShort("请选择MP4格式的视频");
                }
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请尝试不要最近文档选择");
            }

        } else {
            getTakePhoto().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the word book each time the fragment becomes visible again after being hidden.
        if (!hidden) {
            refresh();
        }

    }

    @Override
    public void onStart() {
        // The reload is requested before super.onStart runs.
        refresh();
        super.onStart();
    }


    @Override
    public void returnOfficeBottomList(BaseDataListBean mBean) {
        // A null highlight string drops the whole result: lists, count and toast are all left
        // unchanged.
        if (mBean.getData().getHighlightForbidden() != null) {
            resultString = mBean.getData().getHighlightForbidden();
            typeAllList.clear();
            typeOneList.clear();
            typeTwoList.clear();
            typeThreeList.clear();
            countCheck = 0;
            // Counts every word of every category and sorts categories 0 to 2 into their own
            // lists. For example, category sizes [2, 1, 3] give countCheck 6, and with only
            // checkOne and checkThree on, the count shown is 5.
            for (int i = 0; i < mBean.getData().getForbiddenWordList().size(); i++) {
                for (int j = 0; j < mBean.getData().getForbiddenWordList().get(i).getForbiddenWords().size(); j++) {
                    countCheck++;
                }
                switch (i) {
                    case 0:
                        typeOneList.addAll(mBean.getData().getForbiddenWordList().get(i).getForbiddenWords());
                        break;
                    case 1:
                        typeTwoList.addAll(mBean.getData().getForbiddenWordList().get(i).getForbiddenWords());
                        break;
                    case 2:
                        typeThreeList.addAll(mBean.getData().getForbiddenWordList().get(i).getForbiddenWords());
                        break;
                }
                typeAllList.addAll(mBean.getData().getForbiddenWordList().get(i).getForbiddenWords());
            }

            // The shown count depends on the toggles at the moment the result arrives.
            if (checkOne && checkTwo && checkThree) {
                tvCheckCount.setText(countCheck + "");
            } else if (checkOne && checkTwo) {
                tvCheckCount.setText(typeOneList.size() + typeTwoList.size() + "");
            } else if (checkOne && checkThree) {
                tvCheckCount.setText(typeOneList.size() + typeThreeList.size() + "");
            } else if (checkTwo && checkThree) {
                tvCheckCount.setText(typeTwoList.size() + typeThreeList.size() + "");
            } else if (checkOne) {
                tvCheckCount.setText(typeOneList.size() + "");
            } else if (checkTwo) {
                tvCheckCount.setText(typeTwoList.size() + "");
            } else if (checkThree) {
                tvCheckCount.setText(typeThreeList.size() + "");
            } else {
                tvCheckCount.setText("0");
            }

            ToastUtils.showShort("检测完成，请点击查看详细结果");
        }
    }

    private void recGeneralPickMore(String path) {
        // Cleared before the request so that only OCR output gathered from this pick is checked.
        etCheck.setText("");
        GeneralParams generalParams = new GeneralParams();
        // Asks OCR to detect text direction so that rotated photos are still read.
        generalParams.setDetectDirection(true);
        generalParams.setImageFile(new File(path));
        OCR.getInstance(getActivity()).recognizeGeneral(generalParams, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult generalResult) {
                // OCRManager turns the result into a string, JsonUtils splits it into lines, and
                // each line is appended with a newline.
                String result = OCRManager.getResult(generalResult);
                StringBuilder stringBuilder = new StringBuilder();

                List<String> list = JsonUtils.getJsonList(result);

                if (null != list && list.size() > 0) {
                    for (String str : list) {
                        stringBuilder.append(str).append("\n");
                    }
                    etCheck.setText(etCheck.getText().toString() + stringBuilder);

                }
                // Any text switches the panels to the text view and starts the check with the
                // current login state.
                if (etCheck.getText().toString().trim().length() > 0) {
                    llVideo.setVisibility(View.GONE);
                    llPhoto.setVisibility(View.GONE);
                    llChar.setVisibility(View.VISIBLE);
                    clickStartCheck();
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                // On failure the error message itself is placed in the input, and when non-blank
                // it is checked like recognised text.
                etCheck.setText(ocrError.getMessage());
                if (etCheck.getText().toString().trim().length() > 0) {
                    llPhoto.setVisibility(View.GONE);
                    llVideo.setVisibility(View.GONE);
                    llChar.setVisibility(View.VISIBLE);
                    clickStartCheck();
                }
            }
        });

    }

    @OnClick(R.id.ll_fragment_tab_char)
    public void clickTabChar() {
        // Text tab: highlights its label, shows the text panel and toggles, and hides the photo
        // and video panels.
        tvTabChar.setTextColor(Color.parseColor("#377FFC"));
        tvTabPhoto.setTextColor(Color.parseColor("#666666"));
        tvTabVideo.setTextColor(Color.parseColor("#666666"));
        llChar.setVisibility(View.VISIBLE);
        llSwitchType.setVisibility(View.VISIBLE);
        llPhoto.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
        tvTips.setText("*默认全部检测，点击词库名取消该词库的检测");
    }

    @OnClick(R.id.ll_fragment_tab_photo)
    public void clickTabPhoto() {
        // Photo tab: shows the photo panel and toggles, and hides the text and video panels.
        tvTabPhoto.setTextColor(Color.parseColor("#377FFC"));
        tvTabChar.setTextColor(Color.parseColor("#666666"));
        tvTabVideo.setTextColor(Color.parseColor("#666666"));
        llSwitchType.setVisibility(View.VISIBLE);
        llPhoto.setVisibility(View.VISIBLE);
        llChar.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
        tvTips.setText("*默认全部检测，点击词库名取消该词库的检测");
    }

    @OnClick(R.id.ll_fragment_tab_video)
    public void clickTabVideo() {
        // The video tab needs a login; it hides the toggles because the video path does not run
        // the word check.
        if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            tvTabVideo.setTextColor(Color.parseColor("#377FFC"));
            tvTabPhoto.setTextColor(Color.parseColor("#666666"));
            tvTabChar.setTextColor(Color.parseColor("#666666"));
            llVideo.setVisibility(View.VISIBLE);
            llSwitchType.setVisibility(View.GONE);
            llPhoto.setVisibility(View.GONE);
            llChar.setVisibility(View.GONE);
            tvTips.setText("*视频大小不超过500M，视频格式为MP4。");
        }

    }


    @Override
    public void returnOfficeList(BaseWordListBean mListBean) {

    }

    @Override
    public void returnOfficeCenterList(BaseWordListBean mListBean) {

    }

    @Override
    public void returnMosaicVideoInfo(BaseDataListBean mListBean) {

    }

    @Override
    public void returnImageList(BaseWordListBean mListBean) {

    }

    @Override
    public void returnPhotoTextList(BaseDataListBean mListBean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String message) {


    }

    @Override
    public void stopLoading() {


    }

    public void doExtract() {
        // The dialog is shown before validation, so each early return must cancel it.
        dialogProgress = DialogUtil.showProgress(getActivity());
        dialogProgress.show();
        File inputFile = new File(videoPath);
        if (!inputFile.exists()) {
            ToastUitl.showShort("视频不存在");
            if (null != dialogProgress) {
                dialogProgress.cancel();
            }
            return;
        } else if (!FileUtils.isWithin500MB(new File(videoPath))) {
            ToastUitl.showShort("文件太大或找不到路径，请重试");
            if (null != dialogProgress) {
                dialogProgress.cancel();
            }
            return;
        }

        // An MP3 already next to the video is reused and FFmpeg is skipped. String.replace changes
        // every ".mp4", so "/a.mp4x/b.mp4" maps to "/a.mp3x/b.mp3".
        if (new File(videoPath.replace(".mp4", ".mp3")).exists()) {
            getFileText();
        } else {
            //格式转换
            String[][] command = {new String[]{"-i", videoPath, videoPath.replace(".mp4", ".mp3")}};
            // A single FFmpeg command, -i input output; FFmpeg picks the audio format from the
            // .mp3 extension.
            FFmpegAsyncUtils ffmpegAsyncUtils = new FFmpegAsyncUtils();
            ffmpegAsyncUtils.setCallback(new FFmpegExecuteCallback() {
                @Override
                public void onFFmpegStart() {
                }

                @Override
                public void onFFmpegSucceed(@org.jetbrains.annotations.Nullable String result) {
                    // Conversion done: the upload starts and the dialog stays open until it ends.
                    getFileText();
                }

                @Override
                public void onFFmpegFailed(@org.jetbrains.annotations.Nullable String errorMessage) {
                    if (null != dialogProgress) {
                        dialogProgress.cancel();
                    }
                    ToastUitl.showShort("转换音频失败");
                }

                @Override
                public void onFFmpegProgress(@org.jetbrains.annotations.Nullable Integer progress) {
                }

                @Override
                public void onFFmpegCancel() {
                    if (null != dialogProgress) {
                        dialogProgress.cancel();
                    }
                }
            });
            // Runs the conversion asynchronously; only the callbacks above continue the flow.
            ffmpegAsyncUtils.execute(command);

        }

    }

    private void getFileText() {
        // The request is built on a new thread, and OkHttp's enqueue then sends it on its own
        // threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isEnter) {
                        File audioFile = new File(videoPath.replace(".mp4", ".mp3"));

                        // The MP3 is sent as the "file" form part, with the session token as a
                        // separate field.
                        RequestBody audioBody = RequestBody.create(MediaType.parse("multipart/form-data"), audioFile);
                        RequestBody requestBody = new MultipartBody.Builder()
                                //表单类型
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("app_sso_token", MyApplication.access_token)
                                .addFormDataPart("file", audioFile.getName(), audioBody)
                                .build();
                        // The check header comes from MyApplication.getToken applied to a fixed
                        // prefix joined with MyUtils.getDate().
                        Request request = new Request.Builder()
                                .url(Api.getHost() + "app/xfyun/fastSpeechTranscription")
                                .addHeader("Content-Type", "multipart/form-data")
                                .addHeader("app_check_token", MyApplication.getToken("YOUR_TOKEN_SALT" + MyUtils.getDate()))
                                .post(requestBody)
                                .build();
                        // 300-second connect, read and write timeouts leave room for large uploads
                        // and slow transcription.
                        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                .connectTimeout(300, TimeUnit.SECONDS)
                                .readTimeout(300, TimeUnit.SECONDS)
                                .writeTimeout(300, TimeUnit.SECONDS)
                                .build();
                        Call call = okHttpClient.newCall(request);
                        //异步请求
                        call.enqueue(new Callback() {
                            // OkHttp callbacks run on a background thread, so toasts and view
                            // updates are posted to the main looper, which is there even when the
                            // fragment has left its activity during the upload.
                            @Override
                            public void onFailure(Call call, IOException e) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.showShort("服务器通讯失败");
                                    }
                                });
                                if (null != dialogProgress) {
                                    dialogProgress.cancel();
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The dialog closes on any response, successful or not, before the
                                // body is read.
                                if (null != dialogProgress) {
                                    dialogProgress.cancel();
                                }
                                try {
                                    // Any failure here goes to the catch: a null body, bad JSON or
                                    // missing data. A null result field still "succeeds" and turns
                                    // into the text "null" through the string concatenation.
                                    BaseDataListBean mResult = (BaseDataListBean) GsonUtil.parseJsonToBean(response.body().string(), BaseDataListBean.class);
                                    String text = mResult.getData().getResult() + "";
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            etVideoCheck.setText(text);
                                            // Places the cursor after the transcribed text.
                                            etVideoCheck.setSelection(etVideoCheck.getText().toString().length());
                                            ToastUitl.showShort("文字提取成功");
                                        }
                                    });

                                } catch (Exception e) {
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUitl.showShort("服务器转换失败");
                                        }
                                    });

                                }
                            }
                        });

                    }
                } catch (Exception e) {

                }

            }
        }).start();
    }
}
