/*
 * Shows the account profile as five list rows (avatar, nickname, sex, birthday, motto) and lets
 * the user edit each one. Every edit writes the new value into its row and sends all five row
 * values to the edit view model to be saved. A successful save copies the rows back into the
 * account result and publishes it through the activity-scoped user info view model. The avatar
 * goes through camera or album, then a square UCrop crop, then an upload whose returned address
 * becomes the avatar value. Rows are addressed by position 0 to 4, so the build order, the click
 * switch and the save code must agree.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import app.data.model.StoryRecord;
import com.common.base.util.ImagePicker;
import app.ui.dialog.LoadingDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kunminx.common.ui.list.space.LinearSpacesItemDecoration;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.EditUserInfoViewModel;
import com.talvevo.fairytale.bridge.mine.UserInfoViewModel;
import com.talvevo.fairytale.data.bean.BeanFactory;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.AdapterInfoBinding;
import com.talvevo.fairytale.databinding.FragmentUserinfoBinding;
import com.talvevo.fairytale.ui.adapter.BaseBindingAdapter;
import com.talvevo.fairytale.ui.base.BaseFragment;
import modules.core.base.ui.navigation.AppRouter;
import com.talvevo.fairytale.utils.FileUtils;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserInfoFragment extends BaseFragment {

    /**
     * Set in onCreateView; every later view access goes through this binding.
     */
    public FragmentUserinfoBinding binding;
    /**
     * Read from the fragment arguments in onAttach and null when none were given; the save
     * observer later updates this same object in place.
     */
    public ResultFactory.GetAccountInfoResult accountInfoResult;

    /**
     * Stores the account under the key "ACCOUNT_INFO", which onAttach reads back, so the value
     * rides in the fragment's arguments.
     */
    public static UserInfoFragment newInstance(ResultFactory.GetAccountInfoResult result) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ACCOUNT_INFO", result);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Runs before onCreate and onViewCreated, so the row-building step already sees the
        // account here.
        accountInfoResult = getArguments() != null ?
                getArguments().getParcelable("ACCOUNT_INFO") :
                null;
    }

    public UserInfoViewModel userInfoViewModel;
    public EditUserInfoViewModel editViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity share this instance and
        // see the profile published after a save; the edit model is scoped to this fragment only.
        userInfoViewModel = ViewModelProviders.of(activity).get(UserInfoViewModel.class);
        editViewModel = ViewModelProviders.of(this).get(EditUserInfoViewModel.class);
    }

    /**
     * Its item list is the only store of the edited values; updateInfo and the save observer both
     * read positions 0 to 4 from it.
     */
    public BaseBindingAdapter<StoryRecord, AdapterInfoBinding> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userinfo, container, false);
        binding = FragmentUserinfoBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.includeTitleBar.tvTitle.setText(this.getString(R.string.settings));
        binding.includeTitleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        // The back arrow pops this screen through the app router.
        binding.includeTitleBar.backButton.setOnClickListener(v -> AppRouter.getInstance().pop());

        adapter = new BaseBindingAdapter<StoryRecord, AdapterInfoBinding>(getContext()) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.adapter_info;
            }

            @Override
            public void convert(AdapterInfoBinding binding, StoryRecord item,
                                 RecyclerView.ViewHolder holder) {
                // The row type picks which widget the row shows: 100 shows the text value, 200 the
                // avatar image, 300 the switch.
                binding.valueText.setVisibility(item.getRowType() == 100 ?
                        View.VISIBLE : View.GONE);
                binding.avatarImage.setVisibility(item.getRowType() == 200 ?
                        View.VISIBLE : View.GONE);
                binding.switchButton.setVisibility(item.getRowType() == 300 ?
                        View.VISIBLE : View.GONE);
                // For the avatar row the value holds the image address.
                binding.keyText.setText(item.getLabel());
                binding.valueText.setText(item.getValue());
                if (item.getRowType() == 200 && !TextUtils.isEmpty(item.getValue())) {
                    Glide.with(binding.avatarImage.getContext()).load(item.getValue()).into(binding.avatarImage);
                }
                binding.switchButton.setChecked(item.isChecked());

                // Clicks are routed by adapter position, not by row type: 0 avatar, 1 nickname, 2
                // sex, 3 birthday, 4 motto, matching the order the rows are added below.
                binding.getRoot().setOnClickListener(v -> {
                    switch (holder.getAdapterPosition()) {
                        case 0:
                            // Camera and storage permission are asked before either choice, even
                            // the album. Choice 0 takes a photo and choice 1 opens the album
                            // picker; if permission is denied, nothing happens.
                            BottomMenu.show(activity, new String[]{getString(R.string.take_photo), getString(R.string.choose_from_album)}, (v1, which) -> AndPermission.with(activity).runtime().permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").onGranted(permissions -> {
                                switch (which) {
                                    case 0:
                                        takePhoto();
                                        break;
                                    case 1:
                                        ImagePicker.pickImage(UserInfoFragment.this, REQUEST_CODE_ALBUM);
                                        break;
                                    default:
                                        break;
                                }
                            }).onDenied(permissions -> {

                            }).start());
                            break;
                        case 1: {
                            // Opens an edit screen filled with the row's label and value; its
                            // listener hands back a label and new value, and updateInfo finds the
                            // row by that label.
                            EditInfoFragment fragment = EditInfoFragment.newInstance(
                                    adapter.getItems().get(1).getLabel(),
                                    adapter.getItems().get(1).getValue());
                            fragment.setListener((key, value) -> updateInfo(key, value));
                            AppRouter.getInstance().push(UserInfoFragment.this, fragment);
                            break;
                        }
                        case 2:
                            // The stored sex is the localized text of the chosen option, saved
                            // under the sex label.
                            BottomMenu.show(activity, new String[]{getString(R.string.boy), getString(R.string.girl)}, (text, index) -> {
                                switch (index) {
                                   case 0:
                                       updateInfo(getString(R.string.sex), getString(R.string.boy));
                                       break;
                                   case 1:
                                       updateInfo(getString(R.string.sex), getString(R.string.girl));
                                       break;

                                   default:
                                       break;
                               }
                            });
                            break;
                        case 3:
                             showBirthdayPicker();
                            break;
                        case 4: {
                            EditInfoFragment fragment = EditInfoFragment.newInstance(
                                    adapter.getItems().get(4).getLabel(),
                                    adapter.getItems().get(4).getValue());
                            fragment.setListener((key, value) -> updateInfo(key, value));
                            AppRouter.getInstance().push(UserInfoFragment.this, fragment);
                            break;
                        }
                        default:
                            break;
                    }
                });
            }
        };
        // Puts a 50 spacing between rows.
        binding.recyclerView.addItemDecoration(new LinearSpacesItemDecoration(50));
        binding.recyclerView.setAdapter(adapter);

        // Without account info no rows are built, so the list stays empty and there is nothing to
        // click.
        if (accountInfoResult != null) {
            List<StoryRecord> records = new ArrayList<>();
            ResultFactory.GetAccountInfoResult info = this.accountInfoResult;
            // Type 200 marks the avatar row and 100 the text rows; the checked flag is false
            // because no switch row is built.
            records.add(new StoryRecord(this.getString(R.string.avatar), info.getHeadImg(), false, 200));
            records.add(new StoryRecord(this.getString(R.string.nickname), info.getNickname(), false, 100));
            records.add(new StoryRecord(this.getString(R.string.sex), info.getBabySex(), false, 100));
            records.add(new StoryRecord(this.getString(R.string.birthday), info.getBabyBirthday(), false, 100));
            records.add(new StoryRecord(this.getString(R.string.motto), info.getAutograph(), false, 100));
            adapter.setItems(records);
            adapter.notifyDataSetChanged();
        }

        // A finished upload returns the image address, which is written into the avatar row and
        // saved with the rest of the profile. A failed one only closes the loading dialog.
        editViewModel.getFileUpload().observe(this, fileUploadBean -> {
            if (fileUploadBean != null && !TextUtils.isEmpty(fileUploadBean.getResult()))
                updateInfo(getString(R.string.avatar), fileUploadBean.getResult());
            else if (loadingDialog != null)
                loadingDialog.dismiss();
        });
        // Handles the save result. The dialog is closed first in every case; on success the five
        // row values are copied, in position order, into the account object, which is wrapped and
        // set on the shared model. On failure a toast is shown and the rows keep the unsaved
        // values.
        editViewModel.getAccountInfo().observe(this, editInfoBean -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            if (editInfoBean != null && editInfoBean.isResult()) {
                accountInfoResult.setHeadImg(adapter.getItems().get(0).getValue());
                accountInfoResult.setNickname(adapter.getItems().get(1).getValue());
                accountInfoResult.setBabySex(adapter.getItems().get(2).getValue());
                accountInfoResult.setBabyBirthday(adapter.getItems().get(3).getValue());
                accountInfoResult.setAutograph(adapter.getItems().get(4).getValue());
                BeanFactory.GetAccountInfoBean result = new BeanFactory.GetAccountInfoBean();
                result.setResult(accountInfoResult);
                userInfoViewModel.getAccountInfo().setValue(result);
            } else
                showShortToast(this.getString(R.string.info_update_error));
        });
    }

    /**
     * Changes the first row whose label equals the key; if no label matches, nothing changes but
     * all five values are still sent. Example: key is the birthday label and value is
     * "2019-05-03", so row 3 changes and the model gets (avatar, nickname, sex, "2019-05-03",
     * motto). Needs the five rows built in onViewCreated.
     */
    public final void updateInfo(String key, String value) {
        List<StoryRecord> records = adapter.getItems();

        for (StoryRecord item : records) {
            if (item.getLabel().equals(key)) {
                item.setValue(value);
                break;
            }
        }
        // Refreshes the list before saving, so the new value is shown while the save is still
        // running.
        adapter.notifyDataSetChanged();
        editViewModel.editAccountInfo(
                records.get(0).getValue(),
                records.get(1).getValue(),
                records.get(2).getValue(),
                records.get(3).getValue(),
                records.get(4).getValue()
        );
    }

    /**
     * Posts the delayed crop step after a photo is taken.
     */
    public Handler handler;
    /**
     * Where the camera writes its photo, and the input to the crop.
     */
    public Uri tempUri;
    /**
     * Where UCrop writes the cropped image, a file in the app cache.
     */
    public Uri cropUri;
    /**
     * Created on first use and reused for every later upload.
     */
    public LoadingDialog loadingDialog;

    {
        // An instance initializer, so the handler exists from construction; the no-argument
        // Handler binds to the constructing thread's looper. The message content is ignored.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Each crop writes to the same crop_photo.jpg in the cache dir, so a new crop
                // replaces the last one.
                File temp = new File(getActivity().getCacheDir(), "/crop_photo.jpg");

                // If no photo target is set, a new one named temp is made before cropping.
                if (tempUri == null) {
                    tempUri = createImageUri(getContext(),"temp");
                    Log.e("asd", "handleMessage: " + tempUri.getPath());
                }
                cropUri = Uri.fromFile(temp);

                // 调用剪切功能
                startActivityForResult(UCrop.of(tempUri,cropUri)
                        .withAspectRatio(1, 1)
                        .getIntent(getContext()), UCrop.REQUEST_CROP);
            }
        };
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED; camera and album paths check this
     * first.
     */
    public final boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 创建一条图片地址uri,用于保存拍照后的照片
     *
     * @return 图片的uri
     */
    public static Uri createImageUri(Context context,String filename) {
        // Builds <external storage root>/Pictures/<filename>.jpg, so "temp" gives a path ending in
        // Pictures/temp.jpg. It returns null only when the root is missing and cannot be created.
        File image = null;
        try {
            image = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!image.exists())
                if (!image.mkdirs()) {
                    return null;
                }

            image = new File(image.getPath() + File.separator + "/Pictures/" + filename + ".jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, "com.talvevo.fairytale.fileprovider", image);
        } else {
            imageUri = Uri.fromFile(image);
        }

        return imageUri;
    }

    public TimePickerView timePicker;

    /**
     * The picker opens on today and allows dates from 1 January 2000 through today. Choosing a
     * date saves it, formatted, under the birthday label.
     */
    public final void showBirthdayPicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 here is January.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Sets the end to its own current year, month and day, which leaves it at today.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DATE));

        TimePickerBuilder builder = new TimePickerBuilder(activity,
                (date, v) -> updateInfo(
                        getString(R.string.birthday),
                        formatDate(date)));
        builder.setDate(selectedDate);
        builder.setRangDate(startDate, endDate);
        // The custom layout's buttons use the timePicker field, which is only assigned after
        // build; they run on click, after it is set. Finish calls returnData, which fires the
        // select listener, then closes the picker.
        builder.setLayoutRes(R.layout.pickerview_custom_lunar,
                v -> {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(v1 -> {
                        timePicker.returnData();
                        timePicker.dismiss();
                    });
                    tvCancel.setOnClickListener(v12 -> timePicker.dismiss());
                });
        // Year, month and day only; hours, minutes and seconds are hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.isCenterLabel(false);
        builder.setDividerColor(Color.RED);
        timePicker = builder.build();
        timePicker.show();
    }

    public final String formatDate(Date date) {
        // For 3 May 2019 this gives "2019-05-03", the form the birthday row stores.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    // 拍照
    public final void takePhoto() {
        // The photo target is made again each time at the same temp.jpg path, so a new photo
        // replaces the last one.
        if (isSdCardMounted()) {
            tempUri = createImageUri(getContext(),"temp");
            ImagePicker.takePhoto(this, tempUri, REQUEST_CODE_CAMERA);
        } else
            showShortToast("设备没有SD卡！");
    }


    /**
     * Request codes that onActivityResult uses to tell apart results from the album picker (160)
     * and the camera (161); UCrop's own code marks crop results.
     */
    public static final int REQUEST_CODE_ALBUM = 160;
    public static final int REQUEST_CODE_CAMERA = 161;
    public static final int REQUEST_CODE_CROP = 162;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        // A crop error shows its message; because the error code is not RESULT_OK, the method then
        // returns.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                // The picked content is turned into a file path and, on Android 7 and later,
                // wrapped in a FileProvider URI before the crop starts. When storage is not
                // mounted, nothing happens.
                if (isSdCardMounted()) {
                    File temp = new File(getActivity().getCacheDir(), "/crop_photo.jpg");
                    cropUri = Uri.fromFile(temp);

                    Uri uri = Uri.parse(ImagePicker.getPath(activity, data.getData()));

                    File storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity, "com.talvevo.fairytale.fileprovider", new File(uri.getPath()));
                    }
                    // 调用剪切功能
                    startActivityForResult(UCrop.of(uri,cropUri)
                            .withAspectRatio(1, 1)
                            .getIntent(getContext()), UCrop.REQUEST_CROP);
                }
                return;
            case REQUEST_CODE_CAMERA:
                // After a photo, the crop is started one second later through the handler instead
                // of here.
                handler.sendEmptyMessageDelayed(0, 1000);
                return;
            case REQUEST_CODE_CROP:
                // Files from either crop path are uploaded below. Only the UCrop path shows a
                // loading dialog; the save observer dismisses it, or the upload observer when the
                // upload fails.
                file = FileUtils.getFileByPath(cropUri.getPath());
                if (file == null)
                    return;
                break;
            case UCrop.REQUEST_CROP:
                // The cropped file is read from UCrop's output; when no file is found, nothing is
                // uploaded.
                file = FileUtils.getFileByPath(UCrop.getOutput(data).getPath());
                if (file == null)
                    return;
                Log.e("asd", "onActivityResult: "+file.getPath()+":::"+file.getName()+":::"+file.length());
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity());
                }
                loadingDialog.show();
                break;
            default:
                return;
        }
        // The upload result returns through the fileUpload observer set up in onViewCreated, which
        // turns a returned address into the new avatar.
        editViewModel.uploadFile(file);
    }

    /**
     * Shows the long toast only when UCrop returns an error object; otherwise it does nothing.
     */
    public final void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(activity, "保存图片失败，请使用本地图片", Toast.LENGTH_LONG).show();
        }
    }
}
