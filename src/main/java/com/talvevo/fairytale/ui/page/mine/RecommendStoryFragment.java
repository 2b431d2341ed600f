/*
 * A form screen for submitting a recommended story: the user picks a cover image, enters title,
 * author and summary, chooses a category and age range, and adds audio either as local files
 * uploaded to the server or as typed external URLs. Picked files return through onActivityResult
 * and are uploaded by EditUserInfoViewModel, whose LiveData observers write the returned URLs into
 * coverUrl or localAudios. uploadType selects which audio list is active, and switching tabs
 * empties the other one. The submit button validates the form, serializes the active list to JSON
 * and calls uploadBook. The bookUpload observer then shows a confirmation that navigates back.
 */
package com.talvevo.fairytale.ui.page.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvevo.fairytale.R;
import com.talvevo.fairytale.bridge.mine.EditUserInfoViewModel;
import com.talvevo.fairytale.bridge.navigate.MainViewModel;
import com.talvevo.fairytale.data.bean.AudioBean;
import com.talvevo.fairytale.data.bean.ResultFactory;
import com.talvevo.fairytale.databinding.FragmentRecommendStoryBinding;
import com.talvevo.fairytale.ui.adapter.ExternalAudioAdapter;
import com.talvevo.fairytale.ui.adapter.LocalAudioAdapter;
import app.data.model.VersionedItem;
import com.talvevo.fairytale.ui.base.BaseFragment;
import app.ui.dialog.AddressInputDialog;
import app.ui.dialog.AgeSelectDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.RenameDialog;
import com.talvevo.fairytale.utils.FileUtils;
import com.common.base.util.ImagePicker;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import modules.core.base.ui.navigation.AppRouter;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 推荐故事
 */
public class RecommendStoryFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; every other method reads it without a null check, so they must
     * only run after the view exists.
     */
    public FragmentRecommendStoryBinding binding;

    public LocalAudioAdapter localAdapter;
    /**
     * Backing list shared with localAdapter and mutated in place so the adapter sees each change;
     * items are appended only by the folderUpload observer, so each chapterUrl is a server result.
     */
    public ArrayList<AudioBean> localAudios = new ArrayList<>();

    public ExternalAudioAdapter externalAdapter;
    /**
     * Backing list shared with externalAdapter; items come straight from URLs typed into
     * AddressInputDialog.
     */
    public ArrayList<AudioBean> externalAudios = new ArrayList<>();

    /**
     * Defaults to the first loaded category and is overwritten by ageSelectCallback; it is still
     * null if neither has happened when submit runs.
     */
    public String categoryId;
    /**
     * Path of the temporary audio copy currently being uploaded; the folderUpload observer deletes
     * it once a response arrives.
     */
    public String tempPath;

    public EditUserInfoViewModel editUserInfoViewModel;
    public MainViewModel mainViewModel;

    /**
     * Age bounds sent with the book; these defaults are submitted unless AgeSelectDialog reports a
     * new range.
     */
    public int firstAge = 0;
    public int secondAge = 4;
    /**
     * "1" means local uploaded files and "2" means external URLs; it decides which list submit
     * serializes and what the add-audio button opens.
     */
    public String uploadType = "1";
    /**
     * Empty until a cover upload succeeds, and submit refuses to proceed while it is empty.
     */
    public String coverUrl = "";

    public Gson gson = new Gson();
    /**
     * Rebuilt on every category-list emission and passed to AgeSelectDialog as its choices.
     */
    public List<VersionedItem> categories = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_recommend_story, container, false);
        binding = FragmentRecommendStoryBinding.bind(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the upload calls and the observers registered in
        // initLiveData share one instance.
        editUserInfoViewModel = ViewModelProviders.of(this).get(EditUserInfoViewModel.class);
        binding.tvTitle.setText(getString(R.string.recommend_store));
        binding.btnLeft.setImageDrawable(getResources().getDrawable(R.drawable.icon_back));
        binding.btnLeft.setOnClickListener(v -> AppRouter.getInstance().pop());

        // Checks run in a fixed order (cover, title, author, summary, then the active audio list)
        // and stop at the first missing item with a toast, so only one problem is reported per
        // tap.
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(coverUrl)) {
                    showShortToast("还未上传封面");
                    return;
                }
                if (TextUtils.isEmpty(binding.edtWorksName.getText().toString())) {
                    showShortToast("还未输入作品名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.edtAuthorName.getText().toString())) {
                    showShortToast("还未输入作者名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.edtContent.getText().toString())) {
                    showShortToast("还未输入内容摘要");
                    return;
                }
                String url = "";
                if ("1".equals(uploadType)) {
                    if (localAudios.size() == 0) {
                        showShortToast("还未上传本地音频");
                        return;
                    }
                    // Unnamed items get a 1-based default name written into the bean itself, so
                    // the JSON carries it; e.g. if the second of three items has no name it
                    // becomes "音频2".
                    for (int i = 0; i < localAudios.size(); i++) {
                        AudioBean audioBean = localAudios.get(i);
                        if (TextUtils.isEmpty(audioBean.getChapterName())) {
                            localAudios.get(i).setChapterName("音频" + (i + 1));
                        }
                    }
                    // The whole list is serialized with Gson as a JSON array of AudioBean; if
                    // uploadType were neither value, url would stay "".
                    url = gson.toJson(localAudios);
                } else if ("2".equals(uploadType)) {
                    if (externalAudios.size() == 0) {
                        showShortToast("还未上传音频地址");
                        return;
                    }
                    for (int i = 0; i < externalAudios.size(); i++) {
                        AudioBean audioBean = externalAudios.get(i);
                        if (TextUtils.isEmpty(audioBean.getChapterName())) {
                            audioBean.setChapterName("音频" + (i + 1));
                        }
                    }
                    url = gson.toJson(externalAudios);
                }
                // The progress indicator is dismissed by the bookUpload observer when the response
                // arrives.
                showProgress();
                // Arguments go in this order: author, category, audio JSON, cover URL, summary,
                // then secondAge before firstAge as strings, then title.
                editUserInfoViewModel.uploadBook(binding.edtAuthorName.getText().toString(), categoryId, url, coverUrl, binding.edtContent.getText().toString(),
                        secondAge + "", firstAge + "", binding.edtWorksName.getText().toString());

            }
        });
        // initAudios must come first because the observers and tab listeners registered next call
        // notifyDataSetChanged on its adapters.
        initAudios();
        initLiveData();
        initListener();
    }

    /**
     * Wires both lists the same way: tapping a row's name opens RenameDialog to set its chapter
     * name, and tapping its delete icon opens DeleteConfirmDialog to remove it.
     */
    public final void initAudios() {
        localAdapter = new LocalAudioAdapter(localAudios);
        binding.localRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.localRecyclerView.setAdapter(localAdapter);
        localAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Dialog dialog;
                switch (view.getId()) {
                    case R.id.tv_name:
                        dialog = new RenameDialog(getActivity(), position, new RenameDialog.RenameCallback() {
                            @Override
                            public void onRenameConfirmed(String content, int position) {
                                localAudios.get(position).setChapterName(content);
                                // Only the renamed row is rebound; the list size is unchanged.
                                localAdapter.notifyItemChanged(position);
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.img_del:
                        dialog = new DeleteConfirmDialog(getActivity(), position, new DeleteConfirmDialog.DeleteCallback() {
                            @Override
                            public void onDeleteConfirmed(int index) {
                                // Removes at the position captured when the row was tapped; the
                                // full refresh that follows rebinds the later rows at their
                                // shifted positions.
                                localAudios.remove(position);
                                localAdapter.notifyDataSetChanged();
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });

        // The external list mirrors the local one but operates on externalAudios and
        // externalAdapter.
        externalAdapter = new ExternalAudioAdapter(externalAudios);
        binding.externalRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.externalRecyclerView.setAdapter(externalAdapter);
        externalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Dialog dialog;
                switch (view.getId()) {
                    case R.id.tv_name:
                        dialog = new RenameDialog(getActivity(), position, new RenameDialog.RenameCallback() {
                            @Override
                            public void onRenameConfirmed(String content, int position) {
                                externalAudios.get(position).setChapterName(content);
                                externalAdapter.notifyItemChanged(position);
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.img_del:
                        dialog = new DeleteConfirmDialog(getActivity(), position, new DeleteConfirmDialog.DeleteCallback() {
                            @Override
                            public void onDeleteConfirmed(int index) {
                                externalAudios.remove(position);
                                externalAdapter.notifyDataSetChanged();
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Stores the chosen category and age range so the next AgeSelectDialog opens with it, and shows
     * the category name.
     */
    public AgeSelectDialog.SelectCallback ageSelectCallback = new AgeSelectDialog.SelectCallback() {
        @Override
        public void onSelect(String typeId, String typeName, int firstAge, int secondAge) {
            categoryId = typeId;
            RecommendStoryFragment.this.firstAge = firstAge;
            RecommendStoryFragment.this.secondAge = secondAge;
            binding.tvType.setText(typeName);
            binding.tvAge.setText(firstAge + "-" + secondAge + "岁");
            Log.e("RecommendStoryFragment", "setType: " + typeId + "::" + typeName
                    + "::" + firstAge + "::" + secondAge);
        }
    };

    /**
     * Requests the category list and registers every result observer against this fragment's
     * lifecycle, so callbacks stop once it is destroyed.
     */
    public final void initLiveData() {
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        // The load is started before observing; LiveData still hands the latest value to the
        // observer once it becomes active, so the order does not drop results.
        mainViewModel.loadCategoryList();
        mainViewModel.getCategoryList().observe(this, categoryBean -> {
            if (categoryBean != null && categoryBean.getResult() != null) {
                // Clearing first keeps repeated emissions from duplicating entries.
                categories.clear();
                for (ResultFactory.GetCategoryListResult result : categoryBean.getResult()) {
                    categories.add(new VersionedItem(200, result.getCategoryId(), result.getCategoryName(),
                            0, 0));
                }
                // An empty result leaves categoryId, the labels and their visibility untouched.
                if (categories.size() > 0) {
                    // The first category becomes the default selection, so submit has a category
                    // even if the dialog is never opened.
                    categoryId = categories.get(0).getKey();
                    binding.tvType.setText(categories.get(0).getLabel());
                    binding.tvAge.setText("0-3岁");
                    binding.tvType.setVisibility(View.VISIBLE);
                    binding.tvAge.setVisibility(View.VISIBLE);
                }
            }
        });

        editUserInfoViewModel.getFolderUpload().observe(this, uploadBean -> {
            // Progress is dismissed and the temporary copy deleted before the result is checked,
            // so both also happen on failure or a null response.
            dismissProgress();
            FileUtils.deleteFile(tempPath);
            if (uploadBean != null) {
                // Success needs both the flag and a non-empty URL; the new item starts with an
                // empty name, which submit later fills with a default.
                if (uploadBean.getSuccess() && !TextUtils.isEmpty(uploadBean.getResult())) {
                    AudioBean audioBean = new AudioBean();
                    audioBean.setChapterName("");
                    audioBean.setChapterUrl(uploadBean.getResult());
                    localAudios.add(audioBean);
                    localAdapter.notifyDataSetChanged();
                } else {
                    // Concatenating with "" turns a null error message into the text "null"
                    // instead of passing null to the toast.
                    Toast.makeText(activity, "" + uploadBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        editUserInfoViewModel.getFileUpload().observe(this, uploadBean -> {
            dismissProgress();
            if (uploadBean != null) {
                if (uploadBean.getSuccess() && !TextUtils.isEmpty(uploadBean.getResult())) {
                    // The uploaded cover is shown center-cropped, the add-cover placeholder is
                    // hidden, and coverUrl is set, which unblocks the first submit check.
                    com.bumptech.glide.Glide.with(getActivity()).load(uploadBean.getResult()).transform(new CenterCrop()).into(binding.imgFengmian);
                    binding.llAddFengmian.setVisibility(View.GONE);
                    coverUrl = uploadBean.getResult();
                } else {
                    Toast.makeText(activity, "" + uploadBean.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        editUserInfoViewModel.getBookUpload().observe(this, uploadBookBean -> {
            dismissProgress();
            if (uploadBookBean != null) {
                if (uploadBookBean.getSuccess()) {
                    // Navigation back happens only when the user confirms the dialog, not as soon
                    // as the upload succeeds.
                    new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirmClick() {
                            AppRouter.getInstance().pop();
                        }
                    }).show();
                } else {
                    showShortToast(uploadBookBean.getErrorMsg());
                }
            }
        });
    }

    /**
     * Registers the tab switches, the category/age editor, the add-audio button and the cover
     * picker.
     */
    public final void initListener() {
        binding.llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadType = "1";
                binding.tvType1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.view1.setVisibility(View.VISIBLE);
                binding.tvType2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.view2.setVisibility(View.GONE);
                binding.localRecyclerView.setVisibility(View.VISIBLE);
                binding.externalRecyclerView.setVisibility(View.GONE);
                // Switching to local mode discards every external URL, so only one audio source
                // can ever be submitted.
                externalAudios.clear();
                externalAdapter.notifyDataSetChanged();
            }
        });

        binding.llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadType = "2";
                binding.tvType1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.view1.setVisibility(View.GONE);
                binding.tvType2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.view2.setVisibility(View.VISIBLE);
                binding.localRecyclerView.setVisibility(View.GONE);
                binding.externalRecyclerView.setVisibility(View.VISIBLE);
                // Switching to external mode discards every uploaded local item.
                localAudios.clear();
                localAdapter.notifyDataSetChanged();
            }
        });

        binding.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives whatever categories have loaded so far, which may be an
                // empty list if the request has not returned.
                new AgeSelectDialog(getContext(), categories, ageSelectCallback, firstAge, secondAge).show();
            }
        });

        binding.llAddAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only after storage permission is granted at runtime; a denial
                // does nothing.
                AndPermission.with(activity)
                        .runtime()
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> {
                            if ("1".equals(uploadType)) {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("audio/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                // Request code 222 routes the chosen file to the audio branch of
                                // onActivityResult.
                                startActivityForResult(intent, 222);
                            } else if ("2".equals(uploadType)) {
                                // External URLs are added as typed, with no upload or validation,
                                // and an empty name that submit fills later.
                                AddressInputDialog dialog = new AddressInputDialog(activity, new AddressInputDialog.AddressCallback() {
                                    @Override
                                    public void onAddressEntered(String url) {
                                        AudioBean audioBean = new AudioBean();
                                        audioBean.setChapterName("");
                                        audioBean.setChapterUrl(url);
                                        externalAudios.add(audioBean);
                                        externalAdapter.notifyDataSetChanged();
                                    }
                                });
                                dialog.show();
                            }
                        })
                        .onDenied(permissions -> {
                        })
                        .start();
            }
        });
        binding.imgFengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(activity)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> ImagePicker.pickImage(RecommendStoryFragment.this, 333))
                        .onDenied(permissions -> {
                        }).start();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick returns here for both request codes, so the branches below
        // only see RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 222) {
            Uri uri = data.getData();
            String path;
            // Versions above 19 use ImagePicker.getPath; older ones use getPathLegacy to turn the
            // content URI into a file path.
            if (Build.VERSION.SDK_INT > 19) {
                path = ImagePicker.getPath(getContext(), uri);
            } else {
                path = ImagePicker.getPathLegacy(getActivity(), uri);
            }

            // The suffix is everything after the last dot, e.g. "/music/story.mp3" gives "mp3";
            // the comparison is case-sensitive, so "MP3" falls through to the unsupported-format
            // toast.
            String suffix = path.substring(path.lastIndexOf(".") + 1);
            if (suffix.equals("mp3") || suffix.equals("mp4") || suffix.equals("wav") || suffix.equals("amr")) {
                File source = new File(path);
                if (source.exists() && source.isFile()) {
                    // Integer division truncates, so a 17.9 MB file gives 17 and is accepted while
                    // an 18.2 MB file gives 18 and is rejected; the limit is therefore 18 × 1024 ×
                    // 1024 bytes.
                    long sizeMb = source.length() / 1024L / 1024L;
                    if (sizeMb < 18L) {
                        // The copy goes next to the source, named by the current millisecond time
                        // plus the original extension. For example, /music/a.mp3 becomes
                        // /music/1700000000000.mp3. The folderUpload observer deletes this
                        // copy.
                        tempPath = path.substring(0, path.lastIndexOf("/")) + File.separator + System.currentTimeMillis()
                                + "." + path.substring(path.lastIndexOf(".") + 1);
                        // The upload starts only if the copy succeeds; a failed copy shows no
                        // message.
                        if (FileUtils.copyFile(path, tempPath)) {
                            File file = new File(tempPath);
                            showProgress();
                            // Uploaded into the "voice" folder; the result arrives in the
                            // folderUpload observer, which appends it to localAudios.
                            editUserInfoViewModel.uploadFileToFolder(file, "voice");
                        }
                    } else {
                        Toast.makeText(activity, "文件太大", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "暂不支持该格式", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 333) {
            Uri uri = data.getData();
            String path;
            if (Build.VERSION.SDK_INT > 19) {
                path = ImagePicker.getPath(getContext(), uri);
            } else {
                path = ImagePicker.getPathLegacy(getActivity(), uri);
            }
            showProgress();
            // The cover is uploaded directly from the picked path with no copy or format or size
            // check; the result arrives in the fileUpload observer.
            editUserInfoViewModel.uploadFile(new File(path));
        }
    }
}
